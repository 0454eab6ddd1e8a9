/*
 * Shows the agreement step: tappable agreement text, a checkbox, and a continue button that is
 * enabled only while the checkbox is ticked. TermsOfServiceScreen passes the view model's
 * callbacks and a URI handler into TermsOfServiceContent. TermsOfServiceContent keeps the checkbox
 * state locally and uses the constraint objects to place the text above the bottom button. Tapping
 * the privacy policy part opens the URL held in the view model's config, and the button calls
 * setTermsOfServiceState.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

@Composable
fun TermsOfServiceScreen(
    model: TermsOfServiceViewModel = hiltViewModel(),
) {

    val uriHandler = LocalUriHandler.current

    AppColor {
        val appColors = it
        BaseScaffold(modifier = Modifier
            .fillMaxSize()
            .background(appColors.white100), content = {
            TermsOfServiceContent(onGetStartedClicked = model::setTermsOfServiceState,
                onPrivacyPolicyClicked = {
                    uriHandler.openUri(model.config[RemoteConfig.PRIVACY_POLICY])
                },
                onTermsOfServiceClicked = {})
        })
    }
}

@Composable
private fun TermsOfServiceContent(
    onGetStartedClicked: () -> Unit, onPrivacyPolicyClicked: () -> Unit, onTermsOfServiceClicked: () -> Unit
) {
    // remember keeps the tick across recompositions, but not across configuration changes, because
    // it is not saved state.
    val privacyPolicyChecked = remember { mutableStateOf(false) }
    val context = LocalContext.current

    AppColor {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // text takes the area above buttons, and buttons sits at the bottom.
            val (text, buttons) = createRefs()

            // Rebuilt on each recomposition; the click handler searches this same string for the
            // privacy policy text.
            val annotatedPrivacyPolicy = annotatedTermsOfServiceAndPrivacyPolicy(it)

            ClickableText(text = annotatedPrivacyPolicy,
                modifier = Modifier.constrainAs(text, ButtonsTopConstraint(buttons)),
                onClick = PrivacyPolicyClickHandler(
                    annotatedPrivacyPolicy, context, onPrivacyPolicyClicked
                ))

            Checkbox(
                checked = privacyPolicyChecked.value,
                onCheckedChange = PrivacyPolicyCheckToggle(privacyPolicyChecked)
            )

            Button(
                onClick = onGetStartedClicked, modifier = Modifier.constrainAs(buttons, BottomBarConstraint),
                enabled = privacyPolicyChecked.value
            ) {
                Text(text = stringResource(id = R.string.continuee))
            }
        }
    }
}

@Composable
private fun annotatedTermsOfServiceAndPrivacyPolicy(colors: Colors): AnnotatedString {
    return buildAnnotatedString {

        withStyle(style = SpanStyle(color = colors.gray10)) {
            append(stringResource(id = R.string.i_agree_to))
            // The space sits in the gray span, before the offset where the link starts, so a tap
            // on it does not open the link.
            append(" ")
        }

        // PrivacyPolicyClickHandler locates this span by searching for the same string resource,
        // not by reading its style.
        withStyle(style = SpanStyle(color = colors.primary5)) {
            append(stringResource(id = R.string.privacy_policy))
        }
    }
}
