package de.landavel.safes.kid.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import de.landavel.safes.kid.base.presentation.AppScreen
import de.landavel.safes.kid.base.presentation.ext.composable
import de.landavel.safes.kid.base.presentation.ext.dialog
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
// Route definitions live in a separate AppScreen from the start destination's type
import de.landavel.safes.kid.base.presentation.ui.AppScreen as RouteScreen

/**
 * Root content of the main activity: a full-size box hosting the app's navigation graph.
 */
class MainContent(
    private val appColors: Colors,
    private val startDestination: AppScreen.Screen,
    private val navController: NavHostController,
    private val finish: () -> Unit,
    private val chatChannelId: String,
    private val viewModel: MainViewModel,
    private val universalEventHandler: UniversalEventHandler,
    private val isChromeBook: State<Boolean>,
    private val hasUser: State<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The white background sits behind every destination, including around dialogs.
        Box(
            modifier = Modifier.fillMaxSize().background(
                color = appColors.white100,
                shape = RectangleShape
            )
        ) {
            // The start route is the destination's name, which must equal one of the routes
            // registered below, since the graph has no node for any other name.
            NavHost(
                navController = navController,
                startDestination = startDestination.name
            ) {
                // Only home, the home-or-permission chooser and the mandatory-permission dialog
                // receive finish, so only they can close the host.
                composable(route = RouteScreen.Screen.home, HomeContent(navController, finish, chatChannelId))
                composable(route = RouteScreen.Screen.notifications, NotificationsContent(navController))
                // These routes use fixed content that takes none of this class's dependencies.
                composable(route = RouteScreen.Screen.onBoarding, `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_1$SafesKids_v2_10_3_releaseS`())
                composable(route = RouteScreen.Screen.permission, PermissionContent(navController))
                composable(route = RouteScreen.Screen.successfullyPaired, `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_2$SafesKids_v2_10_3_releaseS`())
                composable(route = RouteScreen.Screen.pairingOnboarding, PairingOnboardingContent(navController))
                composable(route = RouteScreen.Screen.pairingByPairCode, PairingByPairCodeContent(navController))
                composable(route = RouteScreen.Screen.pairingByQrCode, PairingByQrCodeContent(navController))
                composable(route = RouteScreen.Screen.termsOfServiceScreen, `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_3$SafesKids_v2_10_3_releaseS`())
                composable(route = RouteScreen.Screen.loading, `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_4$SafesKids_v2_10_3_releaseS`())
                composable(route = RouteScreen.Screen.checkPinCode, CheckPinCodeContent(navController))
                composable(route = RouteScreen.Screen.parentMode, ParentModeContent(navController))
                composable(
                    route = RouteScreen.Screen.chooseAmongHomeAndPermission,
                    ChooseAmongHomeAndPermissionContent(navController, finish)
                )
                composable(route = RouteScreen.Screen.messages, MessagesContent(navController))
                // Only chat receives the shared MainViewModel.
                composable(route = RouteScreen.Screen.chat, ChatContent(viewModel, navController))
                composable(route = RouteScreen.Screen.newMessage, NewMessageContent(navController))
                composable(route = RouteScreen.Screen.chooseStartDestination, ChooseStartDestinationContent(navController))
                // Dialog routes open over the current destination instead of replacing it.
                dialog(
                    route = RouteScreen.Dialog.mandatoryPermissionDenied,
                    MandatoryPermissionDeniedDialogContent(navController, finish)
                )
                dialog(
                    route = RouteScreen.Dialog.foregroundPermissionRational,
                    ForegroundPermissionRationalDialogContent(navController)
                )
                // Only the optional-permission and uninstall dialogs receive the universal event
                // handler.
                dialog(
                    route = RouteScreen.Dialog.optionalPermissionDenied,
                    OptionalPermissionDeniedDialogContent(navController, universalEventHandler)
                )
                dialog(
                    route = RouteScreen.Dialog.uninstallConfirmDialog,
                    UninstallConfirmDialogContent(universalEventHandler, navController)
                )
                // This is the only route with a deep link, so it can be opened from outside the
                // app with an id in the path. Back press and outside taps dismiss it, and the
                // third flag turns off the platform default width.
                dialog(
                    route = RouteScreen.Dialog.chromeBookSetup,
                    deepLinks = listOf("safes://de-landavel-safes-kid-chrome-ex/{id}/setup"),
                    dialogProperties = DialogProperties(true, true, false),
                    content = ChromeBookSetupDialogContent(navController, isChromeBook, hasUser)
                )
            }
        }
    }
}
