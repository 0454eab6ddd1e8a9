/*
 * Draws a Material 3 circular spinner with a thin fixed stroke, taking its color from the AppColor
 * lambda's secondary1 unless the caller supplies one.
 */
package de.landavel.safes.kid.base.presentation.ui.component.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor

private val StrokeWidth = 2.dp

/**
 * Color.Unspecified serves as the "no color given" marker, so passing it explicitly also falls
 * back to secondary1.
 */
@Composable
fun BaseProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    AppColor { appColor ->
        CircularProgressIndicator(
            modifier = modifier,
            color = if (color == Color.Unspecified) appColor.secondary1 else color,
            strokeWidth = StrokeWidth,
        )
    }

@Preview
@Composable
private fun PreviewBaseProgressIndicator() {
    BaseProgressIndicator()
}
