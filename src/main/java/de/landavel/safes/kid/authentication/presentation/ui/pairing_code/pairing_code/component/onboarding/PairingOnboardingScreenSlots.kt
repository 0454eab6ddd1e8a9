/*
 * Stores the onboarding top bar as one composable lambda, ready to pass to a screen's top-bar slot
 * without creating a new lambda on each call.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component.PairingOnboardingTopBar

object PairingOnboardingScreenSlots {
    // Top bar slot of the pairing onboarding screen
    internal val topBar: @Composable () -> Unit = {
        PairingOnboardingTopBar()
    }
}
