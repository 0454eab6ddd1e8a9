/*
 * Shows the QR code pairing screen for its destination and passes back presses to the given
 * callback. When the screen asks for code entry, it navigates to the pair-code screen through the
 * shared navigate helper.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code.PairingByQrCodeScreen
import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen

class PairingByQrCodeNavContent(
    private val navController: NavHostController,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This mirrors the pair-code content, which navigates to this QR screen, so each pairing
        // screen can reach the other.
        PairingByQrCodeScreen(
            navigateToPairByPairCode = {
                navigate(navController, AppScreen.Screen.pairingByPairCode)
            },
            onBack = { onBack() }
        )
    }
}
