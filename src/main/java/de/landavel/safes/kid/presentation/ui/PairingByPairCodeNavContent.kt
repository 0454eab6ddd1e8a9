/*
 * Shows the pair-code pairing screen for its destination and sends back presses to the given
 * callback. When the screen asks for QR pairing, it navigates to the QR pairing screen through the
 * shared navigate helper.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code.PairingByPairCodeScreen
import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen

class PairingByPairCodeNavContent(
    private val navController: NavHostController,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The QR pairing content below navigates back to this screen the same way, so the user can
        // switch between the two pairing methods.
        PairingByPairCodeScreen(
            navigateToPairingWithQrCode = {
                navigate(navController, AppScreen.Screen.pairingByQrCode)
            },
            onBack = { onBack() }
        )
    }
}
