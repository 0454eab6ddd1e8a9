/*
 * Shows the pairing onboarding top bar by passing the value that AppColor supplies to
 * PairingOnboardingTopBarContent.title.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor

internal val TopBarHeight = 56.dp

@Composable
fun PairingOnboardingTopBar() {
    AppColor {
        PairingOnboardingTopBarContent.title(it)
    }
}
