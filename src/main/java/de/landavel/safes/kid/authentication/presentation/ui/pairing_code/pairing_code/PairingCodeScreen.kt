/*
 * Shows the pairing-code entry screen and connects it to PairingByPairCodeViewModel.
 * PairingCodeScreen reads the view model's state, turns its three error flags into one message
 * resource, and passes the state and callbacks to the stateless PairingCodeContent.
 * PairingCodeContent draws the top bar, the OTP field, the error line and the pair button. A
 * result from the view model triggers onDevicePair, and the progress LiveData disables the field
 * and shows the button's loading state.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.LaunchedEffect
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.PairingTopBar
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code.PairingByPairCodeViewModel
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseProgressButton
import de.landavel.safes.kid.base.presentation.ui.component.otp.BaseOtpTextField

@Composable
fun PairingCodeScreen(
    onBack: () -> Unit,
    viewModel: PairingByPairCodeViewModel = hiltViewModel()
) {

    // onDevicePair is called only when both the observed value and the content returned by
    // getContentIfNotHandled are non-null. This check runs during composition, so it is evaluated
    // again on every recomposition.
    viewModel.result.observeAsState().value?.getContentIfNotHandled()?.let {
        viewModel.onDevicePair()
    }

    // Pair code errors take precedence over server errors, which take precedence over network errors
    val errorMessageId: Int? by remember(viewModel.otpIsError, viewModel.networkError, viewModel.serverError) {
        // remember is keyed on all three flags, so the message is recalculated whenever any of
        // them changes. For example, otpIsError false, serverError true and networkError true
        // gives server_error.
        mutableStateOf(
            if (!viewModel.otpIsError && !viewModel.networkError && !viewModel.serverError) null
            else if (viewModel.otpIsError) R.string.invalid_pair_code_message
            else if (viewModel.serverError) R.string.server_error
            else R.string.network_error
        )
    }

    // The arguments are positional, so their order must match PairingCodeContent's parameter list.
    // Progress is observed with an initial value of false, so the UI is not loading before the
    // LiveData first emits.
    PairingCodeContent(
        viewModel.otp,
        { viewModel.otpChange(it) },
        { viewModel.checkPairCode() },
        viewModel.enabled,
        errorMessageId,
        viewModel.otpIsError,
        viewModel.otpIsFocus,
        viewModel.progress.observeAsState(false).value,
        onBack
    )
}


@Composable
private fun PairingCodeContent(
    otp: String,
    onOtpChange: (String) -> Unit,
    onPairClick: () -> Unit,
    enabled: Boolean,
    errorMessageId: Int?,
    otpIsError: Boolean,
    otpIsFocus: Boolean,
    loading: Boolean,
    onBack: () -> Unit
) {
    // Remembering the FocusRequester keeps the same instance, attached to the OTP field, across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this effect runs once when the content enters composition. otpIsFocus is read
    // only at that moment, so later changes to it do not move focus.
    LaunchedEffect(Unit) {
        if (otpIsFocus) {
            focusRequester.requestFocus()
        }
    }

    AppColor {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {

            PairingTopBar(stringResource(R.string.pair_via_pairing_code_top_bar), onBack)
            
            // Here `it` is the colour set that AppColor passes to its content.
            Text(
                text = stringResource(R.string.enter_pair_code_title),
                color = it.gray6,
                style = Typography.p3,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start)
            )

            BaseOtpTextField(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(focusRequester),
                value = otp,
                onValueChanged = onOtpChange,
                enabled = !loading, isError = otpIsError, keyboardType = KeyboardType.Number)

            // The error Text is always composed and shows an empty string when there is no error.
            Text(
                text = errorMessageId?.let { stringResource(it) } ?: "",
                style = Typography.p3,
                color = it.error,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 44.dp)
                    .padding(top = 16.dp, bottom = 34.dp)
            )

            BaseProgressButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                textRes = R.string.pair,
                enabled = enabled,
                isLoading = loading,
                onClick = onPairClick
            )
        }
    }
}
