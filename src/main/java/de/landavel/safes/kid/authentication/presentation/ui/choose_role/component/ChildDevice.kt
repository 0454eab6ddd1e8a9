/*
 * Draws a tappable, rounded card holding a circular picture and a text label, and hands each tap
 * to the caller's callback. The look comes from app colors, and the modifier order decides where
 * the margins, the clipping and the tap area fall.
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
fun ChildDevice(onClick: () -> Unit) {
    // AppColor passes in the palette, so both the card fill (primary7) and the label color
    // (white100) come from one source.
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .padding(top = 36.dp)
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .requiredHeight(75.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(appColors.primary7, RoundedCornerShape(24.dp))
                .clickable(
                    remember { MutableInteractionSource() },
                    ripple(),
                    onClick = onClick
                )
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 56dp image sits centered in the fixed 75dp row, leaving (75 − 56) / 2 = 9.5dp
            // above and below.
            BaseImage(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent),
                imageRes = R.drawable.pic_authentication_child_device

            )
            // The Text only wraps its content, so TextAlign.Center only takes effect when the
            // label wraps onto several lines.
            Text(
                text = stringResource(R.string.child_device),
                modifier = Modifier.padding(start = 16.dp),
                color = appColors.white100,
                textAlign = TextAlign.Center,
                style = Typography.h4
            )
        }
    }
}
