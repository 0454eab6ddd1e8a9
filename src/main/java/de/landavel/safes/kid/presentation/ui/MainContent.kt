/*
 * Builds the main screen's navigation graph inside a full-size background box. The constructor
 * takes every dependency the destinations need, and invoke() registers each route with a content
 * object built from them, so the instance is constructed once and then called as a composable.
 * Screens are registered with composable and modal routes with dialog, and the graph opens on
 * startDestination's name.
 */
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
    private val chatChannelId: String?,
    private val viewModel: MainViewModel,
    private val universalEventHandler: UniversalEventHandler,
    private val isChromeBook: State<Boolean>,
    private val hasUser: State<Boolean?>
) {

    /**
     * Calling the instance like a function runs this composable, so it must be called from within
     * composition.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize().background(
                color = appColors.white100,
                shape = RectangleShape
            )
        ) {
            NavHost(
                navController = navController,
                startDestination = startDestination.name
            ) {
                // Each entry builds its content object from the held dependencies, then invokes it
                // with the lambda's receiver and argument; a null chatChannelId is forwarded
                // unchanged.
                composable(route = RouteScreen.Screen.home) { HomeScreenEntry(navController, finish, chatChannelId)(this, it) }
                composable(route = RouteScreen.Screen.notifications) { NotificationsNavContent { navController.onBack() }(this, it) }
                // Routes given a MainDestinations value reuse that prebuilt content instead of
                // constructing a content object inside a lambda.
                composable(route = RouteScreen.Screen.onBoarding, MainDestinations.onBoarding)
                composable(route = RouteScreen.Screen.permission) { PermissionNavContent(navController)(this, it) }
                composable(route = RouteScreen.Screen.successfullyPaired, MainDestinations.successfullyPaired)
                composable(route = RouteScreen.Screen.pairingOnboarding) { PairingOnboardingNavContent(navController)(this, it) }
                // The pairing screens get the controller for forward navigation and a separate
                // back callback that delegates to its onBack.
                composable(route = RouteScreen.Screen.pairingByPairCode) { PairingByPairCodeNavContent(navController) { navController.onBack() }(this, it) }
                composable(route = RouteScreen.Screen.pairingByQrCode) { PairingByQrCodeNavContent(navController) { navController.onBack() }(this, it) }
                composable(route = RouteScreen.Screen.termsOfServiceScreen, MainDestinations.termsOfService)
                composable(route = RouteScreen.Screen.loading, MainDestinations.loading)
                composable(route = RouteScreen.Screen.checkPinCode) { CheckPinCodeContent(navController)(this, it) }
                composable(route = RouteScreen.Screen.parentMode) { ParentDashboardContent(navController)(this, it) }
                composable(route = RouteScreen.Screen.chooseAmongHomeAndPermission) {
                    ChooseAmongHomeAndPermissionContent(navController, finish)(this, it)
                }
                composable(route = RouteScreen.Screen.messages) { MessagesScreenEntry(navController)(this, it) }
                // Only the chat route receives the shared view model.
                composable(route = RouteScreen.Screen.chat) { ChatScreenEntry(viewModel, navController)(this, it) }
                composable(route = RouteScreen.Screen.newMessage) { NewMessageRoute(navController)(this, it) }
                composable(route = RouteScreen.Screen.chooseStartDestination) { ChooseStartDestinationRoute(navController)(this, it) }
                // Dialog content is invoked with the lambda argument alone, without a receiver.
                dialog(
                    route = RouteScreen.Dialog.mandatoryPermissionDenied
                ) { MandatoryPermissionDeniedRoute(navController, finish)(it) }
                dialog(
                    route = RouteScreen.Dialog.foregroundPermissionRational
                ) { ForegroundLocationPermissionRoute(navController)(it) }
                // Both this dialog and the uninstall confirmation also receive the universal event
                // handler.
                dialog(
                    route = RouteScreen.Dialog.optionalPermissionDenied
                ) { OptionalPermissionDeniedRoute(navController, universalEventHandler)(it) }
                dialog(
                    route = RouteScreen.Dialog.uninstallConfirmDialog
                ) { UninstallConfirmRoute(universalEventHandler, navController)(it) }
                // This dialog can also be opened from the deep link, whose {id} segment is a path
                // argument; it dismisses on back press and on an outside tap.
                dialog(
                    route = RouteScreen.Dialog.chromeBookSetup,
                    deepLinks = listOf("safes://de-landavel-safes-kid-chrome-ex/{id}/setup"),
                    dialogProperties = DialogProperties(true, true, false),
                    content = { ChromeBookNavContent(navController, isChromeBook, hasUser) { navController.onBack() }(it) }
                )
            }
        }
    }
}
