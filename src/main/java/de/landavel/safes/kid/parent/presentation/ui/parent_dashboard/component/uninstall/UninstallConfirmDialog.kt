/*
 * Shows a white, rounded uninstall confirmation panel with a title, a description and two
 * equal-width buttons. The outlined button calls onConfirm, while the filled button and the system
 * back gesture both call onDismiss. The composable holds no state, so the caller decides when it
 * is shown and must remove it in response to either callback.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.uninstall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.parent.R

import unnamed.BaseOutlinedButton

@Composable
fun UninstallConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {

    // While this composable is in composition, back presses are taken here and routed to
    // onDismiss, so back closes the dialog instead of leaving the screen.
    BackHandler {
        onDismiss.invoke()
    }

    // The colors passed to this lambda supply the white100 background and the gray10 text color
    // used below.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.white100, shape = RoundedCornerShape(24.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts share a 24dp horizontal inset, and the title's 16dp bottom padding
            // separates it from the description.
            Text(
                stringResource(R.string.uninstall),
                modifier = Modifier.padding(horizontal = 24.dp).padding(top = 24.dp, bottom = 16.dp),
                style = Typography.h4,
                color = colors.gray10,
                textAlign = TextAlign.Start
            )
            Text(
                stringResource(R.string.uninstall_confirm_dialog_desc),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = Typography.p3,
                textAlign = TextAlign.Start,
                color = colors.gray10,
            )

            // The 34dp horizontal padding insets the buttons further than the 24dp texts above
            // them.
            Row(
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .padding(top = 26.dp, bottom = 34.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight(1f), so they split the row width left after the 10dp
                // spacer equally. The confirm button reuses the title's uninstall string as its
                // label.
                BaseOutlinedButton(
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    textRes = R.string.uninstall, onClick = onConfirm
                )

                Spacer(modifier = Modifier.width(10.dp))

                BaseButton(
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    textId = R.string.cancel, onClick = onDismiss
                )

            }
        }
    }

}
