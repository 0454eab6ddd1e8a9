/*
 * Handles taps on the agreement text and calls the privacy policy callback when the tapped
 * character offset lies in the linked part.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import de.landavel.safes.kid.authentication.R

internal class PrivacyPolicyClickHandler(
    private val annotatedPrivacyPolicy: AnnotatedString,
    private val context: Context,
    private val onPrivacyPolicyClicked: () -> Unit
) : (Int) -> Unit {
    // Fires only for taps from the start of the privacy policy link text onwards
    override fun invoke(indexOfString: Int) {
        val pp = context.getString(R.string.privacy_policy)
        // indexOf returns the first match, or -1 if the text is absent, and -1 lets every offset
        // pass.
        val start = annotatedPrivacyPolicy.indexOf(pp)
        // Example: if the link starts at 11 in a 25-character string, a tap at 14 fires and a tap
        // at 5 does not.
        if (indexOfString <= annotatedPrivacyPolicy.length && start <= indexOfString) {
            onPrivacyPolicyClicked()
        }
    }
}
