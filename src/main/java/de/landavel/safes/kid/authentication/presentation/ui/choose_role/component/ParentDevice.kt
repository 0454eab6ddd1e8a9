/*
 * Draws a full-width, rounded, colour-filled row with a circular picture and a label, and calls
 * the caller's onClick when the row is tapped.
 */
package de.landavel.safes.kid.authentication.presentation.ui.choose_role.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage

@Composable
fun ParentDevice(onClick: () -> Unit) {
    AppColor { appColors ->
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order sets the layout: the first two paddings sit outside the coloured area, so
        // that margin is not tappable. requiredHeight forces 75dp even if the parent offers less.
        // Clipping before clickable keeps the ripple inside the 24dp rounded corners. The last
        // padding comes after clickable, so it insets the content while its space still responds
        // to taps.
        Row(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(vertical = 40.dp)
                .fillMaxWidth()
                .requiredHeight(75.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(
                    appColors.primary7,
                    RoundedCornerShape(24.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick,
                )
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 56dp picture fits inside the 75dp row. CircleShape crops it to a circle.
            BaseImage(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent),
                imageRes = R.drawable.pic_authentication_parent_device
            )

            // The start padding puts 16dp between the picture and the label. Because the row
            // arranges children from the start, TextAlign.Center only centres lines within the
            // text's own width.
            Text(
                text = stringResource(id = R.string.parent_device),
                color = appColors.white100,
                style = Typography.h4,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}
