/*
 * Draws a welcome card for the home screen that greets the child by name and looks like a speech
 * bubble. A small triangle is painted at the top centre, and a rounded, filled column is laid over
 * it 6dp lower, so the triangle shows as a pointer above the card. The card holds a greeting line,
 * then a row with either a personalised or a generic welcome text, followed by an emoji.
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
import androidx.compose.ui.graphics.drawscope.DrawScope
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

/**
 * Shows the welcome text with childName when the name has any non-blank character, and the plain
 * welcome text otherwise.
 */
@Composable
fun FirstWelcome(childName: String) {
    AppColor { appColors ->
        val black = appColors.gray1
        // The outer padding applies to both the pointer and the card, so the two stay centred on
        // the same horizontal axis.
        val modifier = Modifier
            .padding(top = 4.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
        BoxWithConstraints(modifier = modifier) {
            // This size is used twice: as the pointer's width and height, and as the card's corner
            // radius.
            val small = 10.dp
            // TopCenter alignment puts the pointer in the middle of the box's top edge, directly
            // above the card's centre.
            val dotModifier = Modifier
                .size(small)
                .aspectRatio(1f)
                .align(Alignment.TopCenter)
            // The lambda is rebuilt only when appColors changes. size is read from the DrawScope
            // on each draw, so the lambda still fits the current canvas.
            val onDraw: DrawScope.() -> Unit = remember(appColors) {
                {
                    // Draw a Triangle
                    val rect = Rect(Offset.Zero, size)
                    // The apex is at the top centre and the base runs along the bottom. That makes
                    // an upward-pointing triangle whose base touches the card beneath it.
                    val path = Path().apply {
                        moveTo(rect.topCenter.x, rect.topCenter.y)
                        lineTo(rect.bottomRight.x, rect.bottomRight.y)
                        lineTo(rect.bottomLeft.x, rect.bottomLeft.y)
                        close()
                    }

                    drawContext.canvas.drawOutline(
                        outline = Outline.Generic(path),
                        paint = Paint().apply {
                            color = appColors.primary6
                            // Corners are rounded by a third of the larger side. For the 10dp
                            // square that is about 3.3dp, which softens the tip without losing the
                            // triangle's shape.
                            pathEffect = PathEffect.cornerPathEffect(rect.maxDimension / 3)
                        }
                    )
                }
            }

            Canvas(
                modifier = dotModifier,
                onDraw = onDraw
            )

            val roundedCornerShape = RoundedCornerShape(small)
            // The 6dp offset starts the card inside the pointer's 10dp height. The triangle's
            // lower 4dp is then covered by the card, which joins the two shapes in the same
            // colour.
            val contentModifier = Modifier
                .offset(y = 6.dp)
                .fillMaxWidth()
                .clip(roundedCornerShape)
                .background(appColors.primary6, shape = roundedCornerShape)
                .align(Alignment.TopCenter)

            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the top padding sits here. The Row below adds the bottom padding, so the
                // pair is padded as one block.
                Text(
                    text = stringResource(R.string.hey),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .padding(horizontal = 12.dp),
                    color = black,
                    textAlign = TextAlign.Start,
                    style = Typography.h5
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp)
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // trim() makes a name of only spaces take the generic branch instead of
                    // showing an empty slot in the format string.
                    if (childName.trim().isNotEmpty()) {
                        // A long name is cut to two lines with an ellipsis, so the card cannot
                        // grow without bound.
                        Text(
                            text = stringResource(R.string.welcome_child, childName),
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(end = 4.dp),
                            color = black,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = Typography.h3
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.welcome),
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(end = 4.dp),
                            color = black,
                            textAlign = TextAlign.Start,
                            style = Typography.h3
                        )
                    }

                    // Default emoji-support matching lets the platform draw this character with
                    // its emoji font at the fixed 22sp size.
                    val buildString = buildString { append("\uD83D\uDC4B") }
                    Text(
                        text = buildString,
                        fontSize = 22.sp,
                        style = TextStyle.Default.copy(
                            platformStyle = PlatformTextStyle(emojiSupportMatch = EmojiSupportMatch.Default)
                        )
                    )
                }
            }
        }
    }
}
