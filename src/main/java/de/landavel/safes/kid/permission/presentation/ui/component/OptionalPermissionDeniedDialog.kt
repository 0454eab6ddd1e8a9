/*
 * Renders the card body of a dialog shown after an optional permission was denied. The card holds
 * a fixed title, a description chosen by permission type, and two equal-width buttons. The caller
 * owns visibility: back presses and the OK button both call dismiss, while Skip calls
 * skipPermission. The composable adds no dialog window or scrim of its own, only the rounded white
 * column.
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
fun OptionalPermissionDeniedDialog(
    type: PermissionType?,
    dismiss: () -> Unit,
    skipPermission: () -> Unit,
) {
    // While this is composed, system back is intercepted and closes the dialog through dismiss
    // instead of leaving the screen.
    BackHandler { dismiss() }

    // Resolved once on first composition; later changes of type are not picked up
    val description: Int = remember {
        // A null type and any type not listed below fall back to the phone-state text, so a
        // description string is always resolved.
        when (type) {
            PermissionType.Phone -> R.string.permission_phone_state_denied_description
            PermissionType.Contact -> R.string.permission_contact_denied_description
            PermissionType.Sms -> R.string.permission_sms_denied_description
            PermissionType.BackgroundLocation -> R.string.permission_background_location_denied_description
            PermissionType.LocationProvider -> R.string.permission_location_denied_description
            else -> R.string.permission_phone_state_denied_description
        }
    }

    // The colors used below, such as white100 and gray10, come from the value AppColor hands to
    // this block as it.
    AppColor {
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    color = it.white100,
                    shape = RoundedCornerShape(24.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.permission_needed),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 16.dp),
                color = it.gray10,
                style = Typography.h4,
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(id = description),
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                color = it.gray10,
                style = Typography.p3,
                textAlign = TextAlign.Start,
            )
            // The 34dp horizontal padding is wider than the 24dp used for the texts, so the
            // buttons sit inset from the text edges.
            Row(
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .padding(top = 26.dp, bottom = 34.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons take weight 1f, so they split what remains of the row after the
                // 10dp spacer equally. For example, a 300dp inner width gives each button 145dp.
                BaseOutlinedButton(
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    textRes = R.string.skip,
                    onClick = skipPermission
                )
                Spacer(modifier = Modifier.width(10.dp))
                // OK calls the same dismiss as back, so the caller cannot tell them apart. Only
                // Skip signals skipPermission.
                BaseButton(
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    textId = R.string.ok,
                    onClick = dismiss
                )
            }
        }
    }
}
