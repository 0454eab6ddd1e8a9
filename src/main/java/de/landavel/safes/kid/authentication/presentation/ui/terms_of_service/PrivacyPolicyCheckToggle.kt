/*
 * Checkbox change handler that flips the shared checked state.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

import androidx.compose.runtime.MutableState

internal class PrivacyPolicyCheckToggle(private val privacyPolicyChecked: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Ignores the passed value and inverts the current state.
        privacyPolicyChecked.value = !privacyPolicyChecked.value
    }
}
