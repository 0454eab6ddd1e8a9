package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component.PairingOnboardingTopBar

/**
 * Holds the top-bar lambda once, so every use shares one instance.
 */
object ComposableSingletonsPairingOnboardingScreenKt {
    // Top bar slot of the pairing onboarding screen
    internal val `lambda-1`: @Composable () -> Unit = {
        PairingOnboardingTopBar()
    }
}
