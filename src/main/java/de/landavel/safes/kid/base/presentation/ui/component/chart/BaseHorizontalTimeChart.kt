/*
 * Draws a horizontal usage bar: a full-width track with a filled part sized by value and clipped
 * to rounded corners. The public composable only forwards its arguments to the private
 * implementation. That implementation reads the layout direction, gets theme colors through
 * AppColor, builds a remembered draw lambda and hands it to a fixed-height Canvas. Null colors
 * fall back to the theme's gray4 and primary7.
 */
package de.landavel.safes.kid.base.presentation.ui.component.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor

/**
 * Used when the caller passes no height; the Canvas applies it with requiredHeight, so the bar
 * keeps this height even under tighter parent constraints.
 */
private val ChartDefaultHeight = 7.dp
/**
 * Half of the default 7dp height, so at the default height both ends of the bar are fully rounded.
 */
private val ChartCornerRadius = 3.5.dp

@Composable
fun BaseHorizontalUsageChart(
    modifier: Modifier = Modifier,
    value: Float,
    trackColor: Color? = null,
    color: Color? = null,
    chartHeight: Dp = ChartDefaultHeight
) {
    BaseHorizontalUsageChartImpl(
        modifier = modifier,
        value = value,
        color = color,
        trackColor = trackColor,
        chartHeight = chartHeight
    )
}

@Composable
private fun BaseHorizontalUsageChartImpl(
    modifier: Modifier = Modifier,
    value: Float,
    color: Color?,
    trackColor: Color?,
    chartHeight: Dp
) {
    // A change of layout direction recomposes this and, through the remember keys, rebuilds the
    // draw lambda.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    AppColor { appColors ->
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {

            // Keyed on every value the lambda captures; leaving one out would keep drawing with a
            // stale color, direction or fill.
            val onDraw: DrawScope.() -> Unit = remember(trackColor, appColors, isRtl, value, color) {
                {
                    // The track is drawn first so the fill rectangle paints over it.
                    drawRect(
                        color = trackColor ?: appColors.gray4,
                        size = Size(width = size.width, height = size.height),
                    )

                    // Fill width is value times the canvas width, so value 0.25 on a 200px canvas
                    // gives 50px from the left in LTR. In RTL the width is the same and the left edge is
                    // width * (1 - value).
                    drawRect(
                        color = color ?: appColors.primary7,
                        size = Size(
                            width = size.width * value,
                            height = size.height
                        ),
                        topLeft = if (isRtl) Offset(x = size.width - (size.width * value), y = 0f) else Offset.Zero
                    )
                }
            }

            // The clip applies to both rectangles, so anything drawn past the canvas bounds is cut
            // off at the rounded edge.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(chartHeight)
                    .clip(RoundedCornerShape(ChartCornerRadius)),
                onDraw = onDraw,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewBaseHorizontalUsageChart() {
    BaseHorizontalUsageChart(value = 20f)
}
