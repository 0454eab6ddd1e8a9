/*
 * Renders one row of a group member list: a 50dp circular avatar loaded from the member's URL,
 * then the member's name filling the rest of the row. While the image loads, or if it fails, the
 * row shows a painted circle with the uppercased first letter of the name. Under each row except
 * the last, a gray divider separates it from the next member. The last row gets only bottom space.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.chat.domain.model.ChannelMember

import java.util.Locale

import androidx.compose.foundation.shape.CircleShape

@Composable
internal fun GroupMemberItem(item: ChannelMember, isLastItem: Boolean) {
    // Every color used below comes from the palette that AppColor passes into this lambda.
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row and the divider both use 30dp horizontal padding, so the separator lines up
            // with the avatar's left edge.
            Row(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                // The member's initial serves as both placeholder and error image
                val painter = BaseTextPainter(
                    circleColor = colors.primary3,
                    circleSize = Size(50f, 50f),
                    textMeasurer = rememberTextMeasurer(),
                    text = if(item.name.isNotEmpty()) item.name.substring(0, 1).uppercase(Locale.ROOT) else ""
                )
                // For a name such as "anna", the painter gets "A". For an empty name, it gets an
                // empty string, so the fallback circle has no letter.
                BaseAsyncImage(
                    modifier = Modifier
                        .requiredSize(50.dp)
                        .clip(CircleShape)
                        .border(1.dp, colors.gray3, CircleShape),
                    url = item.avatar ?: "",
                    placeholder = painter,
                    error = painter
                )
                // weight(1f) gives the name all the width left after the 50dp avatar and its 16dp
                // start padding. A long name is laid out inside that space instead of pushing the
                // row wider.
                Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    color = colors.gray8,
                    textAlign = TextAlign.Start,
                    style = Typography.h5
                )
            }
            // The divider's padding is applied before its height, so 12dp above and below are
            // added to its 1dp line. That gives 25dp between rows, while the last item ends with a
            // 12dp spacer.
            if(!isLastItem) {
                Divider (
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .padding(vertical = 12.dp)
                        .height(1.dp),
                    color = colors.gray3
                )
            }
            else {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
