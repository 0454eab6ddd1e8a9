/*
 * Shows a loading indicator while the app works out which screen to start on, then passes that
 * choice to the caller. On first composition it asks the view model to fetch the start
 * destination. A second effect, keyed on the view model's observable startDestination, maps each
 * known destination to its AppScreen.Screen and hands it to startDestinationChangedTo. Without the
 * fetch the value stays null and nothing navigates.
 */
package de.landavel.safes.kid.presentation.ui.choose_start_destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.base.presentation.AppScreen
import de.landavel.safes.kid.base.presentation.ui.AppScreen.Screen.chooseAmongHomeAndPermission
import de.landavel.safes.kid.base.presentation.ui.AppScreen.Screen.onBoarding
import de.landavel.safes.kid.base.presentation.ui.AppScreen.Screen.pairingOnboarding
import de.landavel.safes.kid.base.presentation.ui.AppScreen.Screen.successfullyPaired
import de.landavel.safes.kid.base.presentation.ui.AppScreen.Screen.termsOfServiceScreen
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.domain.model.StartDestination

@Composable
fun ChooseStartDestinationScreen(
    startDestinationChangedTo: (screen: AppScreen.Screen) -> Unit,
    viewModel: ChooseStartDestinationViewModel = hiltViewModel()
) {

    // Keyed on Unit, so the fetch starts once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchStartDestination()
    }

    // Navigates once the start destination has been resolved
    LaunchedEffect(viewModel.startDestination) {

        // The effect restarts whenever startDestination changes, so the callback fires once for
        // each new value; the caller decides how to navigate.
        when (viewModel.startDestination) {

            StartDestination.OnBoarding -> {
                startDestinationChangedTo(onBoarding)
            }

            StartDestination.ConfirmTermOfServices -> {
                startDestinationChangedTo(termsOfServiceScreen)
            }

            StartDestination.Pairing -> {
                startDestinationChangedTo(pairingOnboarding)
            }

            StartDestination.SuccessfullyPaired -> {
                startDestinationChangedTo(successfullyPaired)
            }

            StartDestination.ChooseBetweenHomeAndPermission -> {
                startDestinationChangedTo(chooseAmongHomeAndPermission)
            }

            // Null means no destination yet and UnSpecified none at all, so nothing navigates and
            // the loading indicator stays up.
            StartDestination.UnSpecified, null -> Unit
        }

    }

    // The screen never shows more than the loading indicator; its result reaches the app only
    // through the callback.
    BaseScaffold {
        BaseLoading()
    }

}
