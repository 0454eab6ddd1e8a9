/*
 * Paints white text over a filled circle as a Compose Painter. The text is measured once at
 * construction in the h5 style and reused on every draw. The intrinsic size reports circleSize,
 * while drawing follows the actual canvas size.
 */
package de.landavel.safes.kid.base.presentation.ui.component.async_image

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import de.landavel.safes.kid.base.presentation.ui.component.Typography

class BaseTextPainter(
    val circleColor: Color,
    val circleSize: Size,
    val textMeasurer: TextMeasurer,
    val text: String,
) : Painter() {

    private val textLayoutResult: TextLayoutResult = textMeasurer.measure(
        text = AnnotatedString(text),
        style = Typography.h5.plus(TextStyle(color = Color.White)),
    )


    override val intrinsicSize: Size get() = circleSize

    override fun DrawScope.onDraw() {

        // The radius is half the larger side, so on a non-square area the circle overflows the
        // shorter side: a 40x30 area gets radius 20.
        drawCircle(
            color = circleColor,
            radius = size.maxDimension / 2,
        )

        // For example, a 100x100 area with 40x20 text puts the text's top-left corner at (30, 40).
        val textSize = textLayoutResult.size

        // Center the measured text inside the drawing area
        drawText(textLayoutResult, topLeft = Offset(
            x = (size.width - textSize.width) / 2f,
            y = (size.height - textSize.height) / 2f,
        ))
    }
}
