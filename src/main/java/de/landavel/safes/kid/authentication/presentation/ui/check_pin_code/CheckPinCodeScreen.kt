/*
 * Shows the PIN check screen, driven by the injected CheckPinCodeViewModel. It shows a loader
 * until the first-visit flow emits, onboarding on a first visit, and the PIN entry form otherwise.
 * PIN input goes back through pinCodeChange, and the field's error state, focus, enabled state and
 * message all come from view model fields. A true result from the view model's result LiveData
 * calls navigateToParentMode.
 */
package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.component.CheckPinCodeOnboarding
import de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.component.CheckPinCodeTopBar
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.otp.BaseOtpTextField
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold

@Composable
fun CheckPinCodeScreen(
    navigateToParentMode: () -> Unit,
    onBack: () -> Unit,
    model: CheckPinCodeViewModel = hiltViewModel(),
) {
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the remember calculation below.
    val serverErrorMsg = stringResource(id = R.string.server_error)
    val networkErrorMsg = stringResource(id = R.string.network_error)

    // Precedence is server error, then network error, then the custom message, and null when no
    // flag is set. The value is recomputed only when one of the three flags or the custom message
    // changes.
    val errorMessage by remember(
        model.networkError,
        model.serverError,
        model.customError,
        model.customErrorMessage,
    ) {
        mutableStateOf(
            if (model.networkError || model.serverError || model.customError) {
                // Example: with serverError and networkError both true, only the server message is
                // shown.
                if (model.serverError) {
                    serverErrorMsg
                } else {
                    if (model.networkError) {
                        networkErrorMsg
                    } else {
                        // Reached only when customError is the sole flag set; the custom message
                        // is shown unchanged.
                        model.customErrorMessage
                    }
                }
            } else {
                null
            }
        )
    }

    AppColor { color ->
        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color.white100),
            topBar = {
                CheckPinCodeTopBar(
                    onBack = onBack
                )
            }
        ) {
            // Only a true result navigates. A false or absent result keeps the screen, so the
            // error state stays visible. The value is read through getContentIfNotHandled before
            // it is acted on.
            model.result.observeAsState().value?.getContentIfNotHandled()?.let { pinCheckValid ->
                if (pinCheckValid) {
                    navigateToParentMode()
                }
            }

            // The initial null stands for "not yet known" and maps to the loading branch below
            // until the flow first emits.
            val isFirstVisit by model.isFirstVisit.collectAsState(initial = null)

            when (isFirstVisit) {
                null -> BaseLoading()
                // The setter is passed as a function reference, so the onboarding decides when to
                // call it.
                true -> CheckPinCodeOnboarding(model::setCheckPinCodeFirstVisit)
                // The loading argument is true only when progress holds true. A LiveData with no
                // value yet yields null, which counts as not loading.
                false -> CheckPinCodeContent(
                    pinCode = model.pinCode,
                    onPinCodeChange = model::pinCodeChange,
                    pinCodeError = model.pinCodeError,
                    pinCodeFocus = model.pinCodeFocus,
                    loading = model.progress.observeAsState().value == true,
                    errorMessage = errorMessage,
                )
            }
        }
    }
}

@Composable
private fun CheckPinCodeContent(
    pinCode: String,
    onPinCodeChange: (String) -> Unit,
    pinCodeError: Boolean,
    pinCodeFocus: Boolean,
    loading: Boolean,
    errorMessage: String?,
) {
    // Remembered so the same requester stays attached to the field through recompositions. A new
    // instance would detach from the focusRequester modifier.
    val focusRequester = remember { FocusRequester() }

    // Runs once when the content enters composition
    LaunchedEffect(Unit) {
        // Because the effect key is Unit, pinCodeFocus is read only on first composition. A later
        // change to it does not move focus.
        if (pinCodeFocus) {
            focusRequester.requestFocus()
        }
    }

    AppColor { color ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Column centres its children, so the title needs an explicit Start alignment to
            // sit on the left.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start),
                text = stringResource(id = R.string.check_pin_code_title),
                style = Typography.p3,
                color = color.gray6
            )

            // While a check is loading, the field is disabled. NumberPassword gives a
            // numeric keyboard with masked input.
            BaseOtpTextField(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(focusRequester),
                value = pinCode,
                onValueChanged = onPinCodeChange,
                enabled = !loading,
                isError = pinCodeError,
                isPassword = true,
                keyboardType = KeyboardType.NumberPassword,
            )

            // With a null message the Text is left out entirely, so no space is reserved below the
            // field.
            errorMessage?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(vertical = 20.dp),
                    text = it,
                    style = Typography.p3,
                    color = color.error,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
