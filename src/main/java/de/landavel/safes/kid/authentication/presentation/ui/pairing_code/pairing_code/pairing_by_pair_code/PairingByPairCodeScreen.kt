/*
 * Shows the screen where the child pairs the device by typing a numeric code, with a link to
 * switch to QR pairing once camera permission is granted. PairingByPairCodeScreen reads the view
 * model's code text, error flags, enabled flag and LiveData for progress and pairing result. It
 * passes them to the stateless PairingCodeContent and wires that content's callbacks back to model
 * methods. The three error flags are reduced to a single string resource id, and a pairing result
 * delivered through the result LiveData makes the screen call model.onDevicePair.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.PairingTopBar
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseProgressButton
import de.landavel.safes.kid.base.presentation.ui.component.otp.BaseOtpTextField
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PairingByPairCodeScreen(
    navigateToPairingWithQrCode: () -> Unit,
    onBack: () -> Unit,
    model: PairingByPairCodeViewModel = hiltViewModel(),
) {
    val pairSuccess by model.result.observeAsState()
    // This runs during composition, so onDevicePair fires whenever getContentIfNotHandled returns
    // non-null on a recomposition; how often that happens depends on the getter yielding null
    // after its first read.
    if (pairSuccess?.getContentIfNotHandled() != null) {
        model.onDevicePair()
    }

    val otpIsError = model.otpIsError

    val networkError = model.networkError

    val serverError = model.serverError

    // Keyed on all three flags, so the message is rebuilt whenever any of them changes. The code
    // error wins over the server error, which wins over the network error. For example,
    // networkError = true and serverError = true gives server_error, and all false gives null.
    val errorMessage by remember(otpIsError, networkError, serverError) {
        mutableStateOf(
            if(otpIsError || networkError || serverError) {
                when {
                    otpIsError -> R.string.invalid_pair_code_message
                    serverError -> R.string.server_error
                    else -> R.string.network_error
                }
            } else null
        )
    }

    AppColor { appColors ->
        BaseScaffold(
            modifier = Modifier.background(appColors.white100)
        ) { snackbarController ->
            val cameraPermission = rememberPermissionState(
                permission = "android.permission.CAMERA",
                onPermissionResult = { isPermissionSuccess ->
                    if (!isPermissionSuccess) {
                        // A denied permission only shows an error snackbar with a fixed message. A
                        // granted one navigates straight to QR pairing.
                        snackbarController.show(
                            type = SnackbarType.Error,
                            message = "Permission Denied",
                        )
                    } else {
                        navigateToPairingWithQrCode()
                    }
                }
            )
            // The pair button calls checkPairCode with no arguments, so the model must already
            // hold the typed code from otpChange. Progress is observed with an initial false, so
            // nothing shows as loading before the LiveData first emits.
            PairingCodeContent(
                otp = model.otp,
                onOtpChange = model::otpChange,
                onPairClick = model::checkPairCode,
                enabled = model.enabled,
                errorMessageId = errorMessage,
                onBack = onBack,
                otpIsError = model.otpIsError,
                otpIsFocus = model.otpIsFocus,
                onPairByQrClick = cameraPermission::launchPermissionRequest,
                loading = model.progress.observeAsState(false).value,
            )
        }
    }
}

/**
 * Stateless layout that draws everything from its parameters and reports user actions through the
 * lambdas, with no state of its own beyond focus and the click interaction source.
 */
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
    onBack: () -> Unit,
    onPairByQrClick: () -> Unit,
) {
    val requester = remember { FocusRequester() }

    // The Unit key makes this run once when the content enters composition. A later change to
    // otpIsFocus does not move focus. The requester is attached to the code field through
    // focusRequester further down.
    LaunchedEffect(Unit) {
        if (otpIsFocus) {
            requester.requestFocus()
        }
    }

    AppColor { appColors ->

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PairingTopBar(
                title = stringResource(id = R.string.pair_via_pairing_code_top_bar),
                onBack = onBack
            )

            Text(
                text = stringResource(id = R.string.enter_pair_code_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start),
                color = appColors.gray6,
                style = Typography.p3
            )

            // The field is disabled while a request is in progress, so the code cannot change
            // mid-pairing. The error styling follows otpIsError alone, not the combined message.
            BaseOtpTextField(
                value = otp,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(requester),
                onValueChanged = onOtpChange,
                enabled = !loading,
                isError = otpIsError,
                keyboardType = KeyboardType.Number,
            )

            // This text is always laid out, showing an empty string when there is no error, so its
            // padding keeps the button in the same place whether or not a message appears.
            Text(
                text = if (errorMessageId != null) stringResource(id = errorMessageId) else "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 44.dp)
                    .padding(
                        top = 16.dp,
                        bottom = 34.dp,
                    ),
                style = Typography.p3,
                color = appColors.error,
                textAlign = TextAlign.Center
            )

            // The button's enabled state comes straight from the model, and the field's disabled
            // state comes from loading, so the two are controlled separately.
            BaseProgressButton(
                textRes = R.string.pair,
                enabled = enabled,
                isLoading = loading,
                onClick = onPairClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            )

            // Remembered so the same source survives recompositions. Passing it with a null
            // indication makes the QR link clickable without a ripple.
            val interactionSource = remember { MutableInteractionSource() }

            Text(
                text = stringResource(id = R.string.scan_qr_code_instead),
                style = Typography.h7,
                color = appColors.info,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onPairByQrClick
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
