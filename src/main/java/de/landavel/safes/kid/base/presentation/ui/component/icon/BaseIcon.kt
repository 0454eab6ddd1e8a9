/*
 * Draws a drawable resource as a decorative icon that flips horizontally in right-to-left layouts,
 * so direction-sensitive icons point the right way.
 */
package de.landavel.safes.kid.base.presentation.ui.component.icon

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

import de.landavel.safes.kid.base.R

@Composable
fun BaseIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    tint: Color = Color.Unspecified,
) {
    // Read during composition and captured by the layer block below, so a change of layout
    // direction recomposes and rebuilds the flip.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        // Mirror the icon horizontally in right-to-left layouts
        modifier = modifier.graphicsLayer {
            if (isRtl) {
                // Scaling by -1 flips around the layer's default centre origin, so the icon stays
                // within its own bounds.
                scaleX = -1f
            }
        },
        tint = tint,
    )
}

@Composable
@Preview(showBackground = true)
private fun PreviewBaseIcon() {
    BaseIcon(iconRes = R.drawable.ic_check)
}
