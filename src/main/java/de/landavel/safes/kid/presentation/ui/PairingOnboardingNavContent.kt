/*
 * Shows the pairing onboarding screen and, when it asks to pair by code, navigates to the
 * pair-code screen through the shared navigate helper. Unlike the other pairing contents, no back
 * callback is passed here.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.PairingOnboardingScreen
import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen

class PairingOnboardingNavContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Onboarding only leads forward to the pair-code screen, which can then switch to QR
        // pairing.
        PairingOnboardingScreen(
            navigateToPairViaPairCode = {
                navigate(navController, AppScreen.Screen.pairingByPairCode)
            }
        )
    }
}
