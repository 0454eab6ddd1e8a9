/*
 * Shows the content of a dialog that explains why a denied permission is required and offers to
 * exit the app or carry on. A description string is picked once from the given permission type.
 * The title, the description and a row of two buttons are stacked on a rounded white card. Back
 * presses and the exit button both go to finish, while only the OK button goes to dismiss.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.permission.R
import de.landavel.safes.kid.permission.domain.model.PermissionType

import unnamed.BaseOutlinedButton

@Composable
fun MandatoryPermissionDeniedDialog(
    type: PermissionType?,
    dismiss: () -> Unit,
    finish: () -> Unit
) {
    // Pressing back runs the same callback as the exit button, so back never just closes the
    // dialog.
    BackHandler {
        finish()
    }
    // remember has no key, so the string chosen on first composition is kept through
    // recompositions even if type changes later. A null type, or any type without its own branch,
    // falls to the else branch and shows the accessibility description.
    val id = remember {
        when (type) {
            PermissionType.Accessibility -> R.string.accessibility_permission_denied_description
            PermissionType.BatteryOptimization -> R.string.battery_permission_optimization_denied_description
            PermissionType.DeviceAdmin -> R.string.device_admin_permission_denied_description
            PermissionType.Location -> R.string.permission_location_denied_description
            PermissionType.DisplayOverApps -> R.string.display_overlay_apps_permission_denied_description
            PermissionType.Location -> R.string.foreground_permission_rational
            else -> R.string.accessibility_permission_denied_description
        }
    }
    // The colours are read from the appColors palette that AppColor passes into this lambda.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = appColors.white100,
                    shape = RoundedCornerShape(
                        24.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The two padding calls add up: the title gets 24dp on each side, 24dp above and 16dp
            // below.
            Text(
                text = stringResource(id = R.string.permission_needed),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp)
                    .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 16.dp),
                color = appColors.gray10,
                textAlign = TextAlign.Start,
                style = Typography.h4
            )
            Text(
                text = stringResource(id = id),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                color = appColors.gray10,
                textAlign = TextAlign.Start,
                style = Typography.p3
            )
            // The two paddings add up to 34dp on each side, 26dp above and 34dp below.
            // fillMaxWidth comes after them, so the buttons share only the width inside that
            // padding.
            Row(
                modifier = Modifier
                    .padding(horizontal = 34.dp, vertical = 0.dp)
                    .padding(start = 0.dp, top = 26.dp, end = 0.dp, bottom = 34.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons have weight 1f, so they split the width left after the 10dp spacer
                // evenly. For example, 300dp of row width gives each button 145dp.
                BaseOutlinedButton(
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    textRes = R.string.exit_app,
                    onClick = finish
                )
                Spacer(modifier = Modifier.width(10.dp))
                // OK only calls dismiss, and the caller decides what happens to the dialog after
                // that.
                BaseButton(
                    modifier = Modifier.height(40.dp)
                        .weight(1f),
                    textId = R.string.ok,
                    onClick = dismiss
                )
            }
        }
    }
}
