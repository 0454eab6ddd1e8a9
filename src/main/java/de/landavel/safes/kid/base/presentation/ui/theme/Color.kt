/*
 * Holds the app's single color palette, built as one Colors value from 38 ARGB literals; Theme.kt
 * uses it as the default for both the light and dark locals.
 */
package de.landavel.safes.kid.base.presentation.ui.theme

import androidx.compose.ui.graphics.Color
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

/**
 * Arguments are positional, so their order must match the Colors constructor; the top byte of each
 * literal is alpha, so 0x80FFFFFF is half-transparent white.
 */
val LightColor = Colors(
    Color(0xFFE7EAF5),
    Color(0xFFC2C9E6),
    Color(0xFF9AA7D5),
    Color(0xFF7185C4),
    Color(0xFF526AB8),
    Color(0xFF2F50AC),
    Color(0xFF2949A2),
    Color(0xFFFFE085),
    Color(0xFFFFD654),
    Color(0xFFFFCB32),
    Color(0xFFFFC21D),
    Color(0xFFFFB418),
    Color(0xFFFEA116),
    Color(0xFFFE9114),
    Color(0xFFF9FAFB),
    Color(0xFFF4F4F6),
    Color(0xFFE5E6EB),
    Color(0xFFD3D5DA),
    Color(0xFF9EA3AE),
    Color(0xFF6C727F),
    Color(0xFF4D5461),
    Color(0xFF394150),
    Color(0xFF212936),
    Color(0xFF121826),
    Color(0xFFFFFFFF),
    Color(0x80FFFFFF),
    Color(0x60FFFFFF),
    Color(0x40FFFFFF),
    Color(0x20FFFFFF),
    Color(0x10FFFFFF),
    Color(0x05FFFFFF),
    Color(0xFFE22A00),
    Color(0xFF17AE41),
    Color(0xFF33363F),
    Color(0xFF222222),
    Color(0x242A4157),
    Color(0xFF0766BE),
    Color(0xFF000000)
)
