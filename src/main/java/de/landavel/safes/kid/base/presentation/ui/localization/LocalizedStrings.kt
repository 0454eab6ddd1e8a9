package de.landavel.safes.kid.base.presentation.ui.localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.landavel.safes.kid.onboarding.R

/**
 * Texts read by name in composables, each resolved from the string resources in the current
 * locale.
 */
object LocalizedStrings {
    val onboardingConfirm: String
        @Composable get() = stringResource(id = R.string.get_started)
}
