/*
 * Draws one incoming chat message as a left-aligned row with a circular sender avatar beside a
 * rounded bubble. The bubble stacks an optional sender-name header, the message text and its time,
 * using colors supplied by the AppColor lambda and Typography styles. When the avatar image is
 * loading or fails, a painter showing the sender's initial is drawn in its place.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.chat.domain.model.Message

@Composable
fun ReceiveItem(
    item: Message,
    isPvChannel: Boolean,
) {
    // The row is padded before fillMaxWidth(0.8f), so 80% applies to the space left after padding:
    // on a 400dp-wide parent, 368dp remains and the row gets about 294dp.
    AppColor { colors ->
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The measurer is remembered across recompositions and handed to the text painter so
            // the initial can be laid out inside the fallback circle.
            val textMeasurer = rememberTextMeasurer()
            // First letter of the sender's name, shown when no avatar is available
            val initial = when {
                // Checking for null and empty first keeps substring(0, 1) from throwing on an
                // empty name; for example "anna" becomes "A".
                item.senderName.isNullOrEmpty() -> ""
                else -> item.senderName.substring(0, 1).uppercase()
            }
            // Its circle size matches the 43dp avatar slot.
            val avatarTextPainter = BaseTextPainter(
                circleColor = colors.primary3,
                circleSize = Size(43f, 43f),
                textMeasurer = textMeasurer,
                text = initial
            )

            // The same initial painter is passed as both placeholder and error image, so the
            // initial shows during loading and after a failure alike.
            BaseAsyncImage(
                url = item.senderAvatar ?: "",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .requiredSize(43.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent, shape = CircleShape)
                    .border(2.dp, colors.gray2, shape = CircleShape),
                error = avatarTextPainter,
                placeholder = avatarTextPainter
            )


            // The 8dp start padding comes before background, so it separates the bubble from the
            // avatar, while the trailing 16dp padding sits inside the bubble. Three corners are
            // rounded at 24dp and the bottom-start corner is only 2dp.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize()
                    .background(
                        colors.gray2,
                        shape = RoundedCornerShape(
                            topEnd = 24.dp,
                            topStart = 24.dp,
                            bottomEnd = 24.dp,
                            bottomStart = 2.dp
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The sender-name header is shown only when isPvChannel is false, with "-"
                // standing in for a null name.
                if (!isPvChannel) {
                    Text(
                        modifier = Modifier
                            .padding(bottom = 8.dp),
                        text = item.senderName ?: "-",
                        color = colors.primary5,
                        textAlign = TextAlign.Start,
                        style = Typography.h7,
                    )
                }

                Text(
                    text = item.message,
                    color = colors.gray10,
                    textAlign = TextAlign.Start,
                    style = Typography.p3,
                )

                // The time text is shown as given, with no formatting applied here.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    text = item.time,
                    color = colors.gray6,
                    textAlign = TextAlign.Start,
                    style = Typography.p4,
                )
            }
        }
    }
}
