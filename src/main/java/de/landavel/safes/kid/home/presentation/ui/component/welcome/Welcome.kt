/*
 * Draws a greeting bubble: a small rounded triangle on top, a "hey" line that includes the child's
 * name when one is given, and a day-time greeting followed by an emoji. The DayTime value alone
 * selects the greeting string resource, the emoji and the bubble colour. Each choice is remembered
 * with dayTime as its key, so it is recomputed only when dayTime changes. The one background
 * colour is shared by the triangle canvas and the column, so the two shapes always match.
 */
package de.landavel.safes.kid.home.presentation.ui.component.welcome

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.home.R
import de.landavel.safes.kid.home.domain.model.DayTime

@Composable
internal fun Welcome(
    childName: String,
    dayTime: DayTime,
) {
    // AppColor passes its palette into this lambda, and every colour used below is read from that
    // palette.
    AppColor { appColors ->

        val titleId = remember(dayTime) {
            // The when is used as a value, so it must cover every DayTime case, and a new case
            // would not compile here until it has its own greeting resource.
            when (dayTime) {
                DayTime.Afternoon -> R.string.good_afternoon
                DayTime.Evening -> R.string.good_evening
                DayTime.Morning -> R.string.good_morning
                DayTime.Night -> R.string.good_night
            }
        }

        // Each literal is a UTF-16 surrogate pair forming a single code point outside the basic
        // plane, so it is written as escapes rather than as one Char.
        val emoji = remember(dayTime) {
            when (dayTime) {
                DayTime.Afternoon -> "\uD83C\uDF49"
                DayTime.Evening -> "\uD83D\uDE0E"
                DayTime.Morning -> "\uD83C\uDF73"
                DayTime.Night -> "\uD83C\uDF19"
            }
        }

        // The same colour is used twice, by the triangle paint and by the column background, so
        // both parts of the bubble stay the same shade.
        val backgroundColor = remember(dayTime) {
            when (dayTime) {
                DayTime.Afternoon -> appColors.secondary6
                DayTime.Evening -> appColors.primary2
                DayTime.Morning -> appColors.secondary1
                DayTime.Night -> appColors.primary6
            }
        }

        // The box stacks its children on top of each other, and both children are aligned
        // TopCenter, so the triangle sits centred above the bubble.
        BoxWithConstraints(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {

            // Small rounded triangle pointing up above the bubble
            Canvas(
                modifier = Modifier
                    .size(10.dp)
                    .aspectRatio(1f)
                    .align(Alignment.TopCenter),
            ) {
                // The rect covers the whole canvas in pixels. At density 3 the 10dp canvas is
                // 30px, giving apex (15,0) and base corners (30,30) and (0,30).
                val rect = Rect(Offset.Zero, this@Canvas.size)
                val path = Path().apply {
                    moveTo(rect.topCenter.x, rect.topCenter.y)
                    lineTo(rect.bottomRight.x, rect.bottomRight.y)
                    lineTo(rect.bottomLeft.x, rect.bottomLeft.y)
                    close()
                }

                // The triangle is drawn through a Paint rather than a plain drawPath so that a
                // PathEffect can be attached. cornerPathEffect with radius maxDimension / 2 (15px
                // in the example above) rounds the sharp vertices into arcs.
                drawContext.canvas.drawOutline(
                    outline = Outline.Generic(path),
                    paint = Paint().apply {
                        color = backgroundColor
                        pathEffect = PathEffect.cornerPathEffect(rect.maxDimension / 2)
                    },
                )
            }

            // The 6dp offset starts the bubble inside the 10dp-tall triangle, and the column is
            // drawn after the canvas, so it covers the lower 4dp of the triangle and hides the
            // join.
            Column(
                modifier = Modifier
                    .offset(y = 6.dp)
                    .fillMaxWidth()
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        backgroundColor,
                        RoundedCornerShape(10.dp),
                    )
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Trimming makes a name made only of spaces count as empty. The named line is
                // capped at two lines with an ellipsis, while the fallback "hey" line has no line
                // limit and is padded on both sides.
                if (childName.trim().isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .padding(start = 12.dp),
                        text = stringResource(id = R.string.hey_child, childName),
                        style = Typography.h5,
                        color = appColors.gray10,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                    )
                } else {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .padding(horizontal = 12.dp),
                        text = stringResource(id = R.string.hey),
                        style = Typography.h5,
                        color = appColors.gray10,
                        textAlign = TextAlign.Start,
                    )
                }

                // This row gives the bubble its bottom padding, and it centres the greeting text
                // and the emoji vertically against each other.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 4.dp),
                        text = stringResource(id = titleId),
                        style = Typography.h3,
                        color = appColors.gray10,
                        textAlign = TextAlign.Start,
                    )

                    // fontSize 22sp takes precedence over the style's size. The platform style
                    // asks for default emoji-compat matching, so the emoji is handled by the emoji
                    // support layer.
                    Text(
                        text = emoji,
                        fontSize = 22.sp,
                        style = TextStyle(
                            platformStyle = PlatformTextStyle(emojiSupportMatch = EmojiSupportMatch.Default),
                        ),
                    )
                }
            }
        }
    }
}
