/*
 * Draws a dismissible announcement bubble for chat as a caret above a rounded card with a title
 * row and a description. A Canvas and a Column are stacked in one box: the Canvas paints an upward
 * triangle near the top-end, and the Column paints the card below it in the same colors.primary1
 * fill, so the two read as one shape. The title row has the title text, a "new" badge, a gradient
 * "premium" label and a close icon. Dismissal is left to the caller: tapping the icon only calls
 * onClose, and the composable keeps no visibility state.
 */
package de.landavel.safes.kid.home.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.home.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

@Composable
internal fun ChatAnnouncement(onClose: () -> Unit) {
    // All colors in the bubble are read from the colors value that AppColor passes in, so the
    // caret and the card share colors.primary1.
    AppColor { colors ->
        BoxWithConstraints(
            modifier = Modifier
                .offset(y = -2.dp)
                .padding(
                    start = 20.dp,
                    end = 10.dp
                )
                .fillMaxWidth()
        ) {
            // Small triangle pointing up from the top-end corner of the bubble
            Canvas(
                modifier = Modifier
                    .size(14.dp)
                    .aspectRatio(1f)
                    .align(Alignment.TopEnd)
                    .offset(x = -8.dp),
                onDraw = {
                    val rect = Rect(Offset.Zero, size)
                    val roundRect = Path().apply {
                        // The path goes from the top-center point down to bottom-right, across to
                        // bottom-left and back up. It fills the 14dp square as a triangle with its
                        // apex at the top edge.
                        moveTo(rect.topCenter.x, rect.topCenter.y)
                        lineTo(rect.bottomRight.x, rect.bottomRight.y)
                        lineTo(rect.bottomLeft.x, rect.bottomLeft.y)
                        close()
                    }

                    drawIntoCanvas { canvas ->
                        canvas.drawOutline(
                            outline = Outline.Generic(roundRect),
                            paint = Paint().apply {
                                color = colors.primary1
                                // Rounds the triangle's corners with a 4 pixel radius; this is in
                                // pixels, not dp, so it looks smaller on dense screens.
                                pathEffect = PathEffect.cornerPathEffect(4f)
                            }
                        )
                    }
                }
            )
            // The 8dp offset plus the 4dp padding puts the colored card 12dp below the top, while
            // the 14dp caret reaches 14dp. The 2dp overlap joins the caret to the card with no
            // gap. Clipping to the same 10dp shape keeps children inside the rounded corners.
            Column(
                modifier = Modifier
                    .offset(y = 8.dp)
                    .fillMaxWidth()
                    .padding(4.dp)
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = colors.primary1,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Splits the header into the text group and the close icon, with both aligned to
                // the top.
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp, start = 22.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weight makes this group take the width left after the 16dp icon is
                    // measured, so the icon stays pinned at the end even when the texts are long.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.chat_announcement_title),
                            color = colors.gray9,
                            style = Typography.h4,
                            textAlign = TextAlign.Start
                        )
                        // The padding sits outside the background, so the badge gets a 10dp gap on
                        // each side and its pill covers only the text plus 4dp.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .background(
                                    color = colors.secondary7,
                                    shape = RoundedCornerShape(8.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .wrapContentSize(),
                                text = stringResource(R.string.new_keyword),
                                color = colors.white100,
                                style = Typography.h7,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // No color is set here; the gradient brush in the copied h7 style paints
                        // the letters. The 32dp end padding keeps the label away from the close
                        // icon.
                        Text(
                            modifier = Modifier.padding(end = 32.dp),
                            text = stringResource(R.string.premium),
                            style = Typography.h7.copy(
                                brush = Brush.horizontalGradient(SafesColors.GradientBrushColors)
                            )
                        )
                    }
                    // The icon is placed 12dp into the row, which is itself 12dp into the card,
                    // then moved up 14dp, so it sits 10dp below the card top. The clickable comes
                    // after the size, so the touch target is the 16dp icon. The unbounded ripple
                    // can spread past that size.
                    BaseIcon(
                        modifier = Modifier
                            .padding(top = 12.dp, end = 18.dp)
                            .offset(y = (-14).dp)
                            .size(16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onClose
                            ),
                        iconRes = R.drawable.chat_announcement_close
                    )
                }
                // The 22dp start padding matches the header row, so the description lines up under
                // the title.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 22.dp, bottom = 16.dp),
                    text = stringResource(R.string.chat_announcement_desc),
                    color = colors.gray8,
                    style = Typography.p4,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
