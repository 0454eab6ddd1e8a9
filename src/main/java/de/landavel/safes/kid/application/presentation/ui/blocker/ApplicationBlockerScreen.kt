/*
 * Shows a full-screen notice that an app on the device has been blocked, with that app's icon and
 * a reason message. ApplicationBlockerScreen looks up the package's icon and label through
 * PackageManager inside a coroutine effect, passes them with the block reason into
 * ApplicationBlockerViewModel, and renders whatever state the model holds. AppBlockerContent only
 * lays that state out. Until the lookup succeeds, the screen shows no icon and the unknown-reason
 * message with an empty name.
 */
package de.landavel.safes.kid.application.presentation.ui.blocker

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

@Composable
fun ApplicationBlockerScreen(
    packageId: String?,
    reason: ApplicationBlockReason,
    model: ApplicationBlockerViewModel = viewModel()
) {
    val context = LocalContext.current

    // Loads the blocked app's icon and label; failures (e.g. unknown package) are ignored
    LaunchedEffect(packageId) {
        // The icon is fetched first, so if that lookup throws, neither the name, the reason nor
        // the icon reaches the model, and the defaults stay on screen.
        runCatching {
            // A null packageId skips the lookup entirely, leaving the model unchanged.
            packageId?.let {
                val icon = context
                    .packageManager
                    .getApplicationIcon(it)
                    .toBitmap()

                val name = context
                    .packageManager
                    .getApplicationInfo(it, 0)
                    .let {
                        context
                            .packageManager
                            .getApplicationLabel(it)
                            .toString()
                    }

                model.apply {
                    // The reason must be set before the name, because setAppName is what
                    // recomputes the message id from the stored reason. In the reverse order, the
                    // message would reflect the previous reason.
                    setBlockReason(reason)
                    setAppName(name)
                    setAppIcon(icon)
                }
            }
        }
    }

    // The model's fields are Compose state, so the setters called in the effect above trigger a
    // recomposition here. stringResource formats the chosen message with the app name as its
    // argument.
    AppBlockerContent(
        model.icon,
        stringResource(model.reasonMessageId, model.name)
    )
}

@Composable
private fun AppBlockerContent(icon: Bitmap?, message: String) {
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no icon loaded, only the message text is shown.
            icon?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.defaultMinSize(minWidth = 96.dp)
                )
            }

            // The text is limited to 80% of the screen width and centered by the column, so long
            // messages wrap with side margins.
            Text(
                text = message,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(0.80F),
                color = colors.gray9,
                textAlign = TextAlign.Center,
                style = Typography.h6
            )
        }
    }
}
