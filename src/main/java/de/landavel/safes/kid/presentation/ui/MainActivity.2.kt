package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.base.presentation.ui.theme.AppTheme

@Composable
fun Main(
    universalEventHandler: UniversalEventHandler,
    finish: () -> Unit,
    viewModel: MainViewModel,
    chatChannelId: String?
) {
    val navController = rememberNavController()
    // Each flow starts as null, which the start-screen logic reads as "not loaded yet", not as
    // false.
    val onboardState =
        viewModel.onboardState.collectAsState(null)
    val privacyPolicyState =
        viewModel.privacyPolicyState.collectAsState(null)
    val userState = viewModel.hasUser.collectAsState(null)
    val isChromeBookState = viewModel.isChromeBook.observeAsState(initial = false)
    val hasPairedConfirmed = viewModel.hasPairedConfirmed.collectAsState(null)

    // Start destination depends on pairing, onboarding and privacy-policy state; loading until known
    val startScreen = remember(onboardState.value, privacyPolicyState.value, userState.value, hasPairedConfirmed.value) {
        when {
            userState.value == null || hasPairedConfirmed.value == null -> AppScreen.Screen.loading
            userState.value == true && hasPairedConfirmed.value == true -> AppScreen.Screen.chooseAmongHomeAndPermission
            userState.value == true && hasPairedConfirmed.value == false -> AppScreen.Screen.successfullyPaired
            // An onboard state that is null or false falls through to onboarding.
            onboardState.value == true ->
                when(privacyPolicyState.value) {
                    // Terms are shown only once the policy state is known to be not true; null
                    // still waits on loading.
                    null -> AppScreen.Screen.loading
                    true -> AppScreen.Screen.pairingOnboarding
                    else -> AppScreen.Screen.termsOfServiceScreen
                }
            else -> AppScreen.Screen.onBoarding
        }
    }

    AppColor { appColor ->
        AppTheme {
            MainAppContent(
                appColor,
                startScreen,
                navController,
                finish,
                chatChannelId,
                viewModel,
                universalEventHandler,
                isChromeBookState,
                userState
            )
        }
    }
}

/**
 * Pops one entry; if nothing can be popped, popBackStack returns false and nothing happens.
 */
internal fun onBack(navController: NavHostController) {
    navController.popBackStack()
}
