package de.landavel.safes.kid.base.presentation.ui.component.util

import androidx.compose.ui.graphics.Color

/**
 * The app's palette, in the order [de.landavel.safes.kid.base.presentation.ui.theme.LightColor]
 * gives it: primary (blue) and secondary (yellow) shades from light to dark, grays from light to
 * dark, white at falling opacity, then the signal colours.
 */
data class Colors(
    val primary1: Color, val primary2: Color, val primary3: Color, val primary4: Color,
    val primary5: Color, val primary6: Color, val primary7: Color,
    val secondary1: Color, val secondary2: Color, val secondary3: Color, val secondary4: Color,
    val secondary5: Color, val secondary6: Color, val secondary7: Color,
    val gray1: Color, val gray2: Color, val gray3: Color, val gray4: Color, val gray5: Color,
    val gray6: Color, val gray7: Color, val gray8: Color, val gray9: Color, val gray10: Color,
    val white100: Color, val white50: Color, val white38: Color, val white25: Color,
    val white12: Color, val white6: Color, val white2: Color,
    val error: Color,
    val success: Color,
    val duotone: Color,
    val dark: Color,
    val shadow: Color,
    val info: Color,
    val black: Color,
) {
    /** The roles a widget colours itself with. */
    data class Base(val primary: Color)

    val base: Base get() = Base(primary = primary6)

    companion object {
        val TRANSPARENT = Color.Transparent
    }
}
