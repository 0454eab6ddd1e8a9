/*
 * Shows a Chromebook connection dialog whose title, icon and buttons reflect a connection
 * attempt's state. ChromeBookSetupDialog links the view model to ChromeBookSetupContent. When a
 * user is present, it stores the extension id and starts a connection request. It passes the
 * progress LiveData and the error and success flags down as plain values. The content composable
 * keeps no state of its own and only forwards taps to onBack or requestToConnect.
 */
package de.landavel.safes.kid.chromebook.presentation.ui.chromebook

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseProgressIndicator
import de.landavel.safes.kid.chromebook.R

@Composable
fun ChromeBookSetupDialog(
    extensionId: String?,
    hasUser: Boolean?,
    onBack: () -> Unit,
    viewModel: ChromeBookSetupViewModel = hiltViewModel()
) {
    // The effect is keyed on extensionId alone, so it re-runs only when the id changes. A later
    // change to hasUser does not retrigger it. A null or false hasUser skips the automatic
    // connect.
    LaunchedEffect(extensionId) {
        if (hasUser == true) {
            // The id is stored before the request is made, so requestToConnect runs after the new
            // id is set.
            viewModel.setExtensionId(extensionId)
            viewModel.requestToConnect()
        }
    }
    // Until the progress LiveData emits, loading is false, so the first frame shows the idle
    // state.
    val loading by viewModel.progress.observeAsState(false)
    // A null hasUser is treated as false, which gives the "Pair your Chromebook first" state.
    ChromeBookSetupContent(
        requestToConnect = viewModel::requestToConnect,
        onDone = onBack,
        hasUser = hasUser ?: false,
        error = viewModel.error,
        success = viewModel.success,
        loading = loading
    )
}

@Composable
private fun ChromeBookSetupContent(
    requestToConnect: () -> Unit,
    onDone: () -> Unit,
    hasUser: Boolean,
    error: Boolean,
    success: Boolean,
    loading: Boolean
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .clip(RoundedCornerShape(24.dp))
                .drawBehind {
                    drawRect(color = Color.White)
                    drawRoundRect(color = appColors.gray3, size = Size(width = size.width, height = 68.dp.toPx()))
                }
                .padding(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseIcon(
                modifier = Modifier.padding(top = 22.dp),
                iconRes = R.drawable.ic_chromebook_dialog
            )
            // The checks run in order: a missing user wins, then loading, then error, then a lack
            // of success. For example, loading=true with error=true shows "Connecting".
            val text = when {
                !hasUser -> "Pair your Chromebook first"
                loading -> "Connecting"
                error -> "Connection Failed"
                success.not() -> "Connect To Chrome Extension"
                else -> "Connection Successful"
            }
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = text,
                style = Typography.h4,
                color = appColors.gray7
            )
            if (loading) {
                Text(
                    modifier = Modifier,
                    text = "Trying to setup app for your  chromebook",
                    style = Typography.h7,
                    color = appColors.gray6,
                    textAlign = TextAlign.Center,
                )
            }
            // The result icon appears only once an outcome exists. The plain "Connect" state and
            // the loading state show none. Its precedence matches the title: a missing user beats
            // error.
            if (loading.not() && (error || hasUser.not() || success)) {
                BaseIcon(
                    modifier = Modifier.padding(bottom = 4.dp),
                    iconRes = when {
                        hasUser.not() -> R.drawable.ic_chromebook_not_paired
                        error -> R.drawable.ic_chromebook_failed
                        else -> R.drawable.ic_chromebook_success
                    },
                )
            }
            // While loading, the progress indicator replaces the whole button row, so no tap is
            // possible during a request.
            if (loading) {
                BaseProgressIndicator()
            } else {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Cancel exists only in the error state. Both buttons use weight 1f and split
                    // the row evenly; otherwise the main button fills it alone.
                    if (error) {
                        OutlinedButton(
                            onClick = onDone,
                            modifier = Modifier
                                .padding(3.dp)
                                .weight(1f),
                            shape = RoundedCornerShape(24.dp),
                            border = BorderStroke(1.dp, appColors.gray5),
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                        ) {
                            Text(
                                text = "Cancel",
                                style = Typography.h5,
                                color = appColors.gray5
                            )
                        }
                    }
                    // Success or a missing user closes the dialog; otherwise the tap retries. For
                    // example, hasUser=true, error=true, success=false calls requestToConnect
                    // under the label "Try Again".
                    Button(
                        onClick = if (success || hasUser.not()) onDone else requestToConnect,
                        modifier = Modifier
                            .padding(3.dp)
                            .weight(1f),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = appColors.primary7,
                            contentColor = appColors.white100
                        )
                    ) {
                        // A missing user takes priority, giving "OK", which matches the onDone
                        // action chosen above.
                        val buttonText = when {
                            hasUser.not() -> "OK"
                            error -> "Try Again"
                            success -> "Done"
                            else -> "Connect"
                        }
                        Text(
                            text = buttonText,
                            style = Typography.h5,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
