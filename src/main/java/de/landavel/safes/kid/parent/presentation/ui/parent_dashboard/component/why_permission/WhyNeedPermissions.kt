/*
 * Draws a full-width rounded gray card that holds a leading icon, a label and a trailing
 * expand-right icon. Tapping anywhere on the card calls onExpandClick. AppColor supplies the
 * palette that the background and text colors read.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.parent.R

@Composable
fun WhyNeedPermissions(
    onExpandClick: () -> Unit
) {
    AppColor { appColors ->
        val source = remember { MutableInteractionSource() }

        // Modifier order matters here. The outer 28dp padding stays outside the tappable area.
        // Clipping before background and clickable keeps the ripple inside the 16dp corners. The
        // inner padding comes after clickable, so its space still reacts to taps. On a 360dp-wide
        // screen, for example, the card is 304dp wide.
        Row(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp)) // Set the shape
                .background(
                    color = appColors.gray1,
                    RoundedCornerShape(16.dp)
                )
                .clickable(
                    interactionSource = source,
                    indication = ripple(),
                    onClick = onExpandClick
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier.size(24.dp),
                iconRes = R.drawable.ic_why_permissions
            )

            // weight(1f) gives the label all leftover width and pushes the trailing icon to the
            // row's end. In a 304dp card, 304 − 32 − 24 − 24 − 8 leaves 216dp for the text.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                text = stringResource(id = R.string.why_need_permissions),
                style = Typography.h6,
                color = appColors.gray10,
                textAlign = TextAlign.Start,
            )

            // No click handler is passed here, so the row's clickable handles the tap.
            BaseIcon(
                modifier = Modifier
                    .size(24.dp),
                iconRes = R.drawable.ic_expand_right
            )
        }

    }
}
