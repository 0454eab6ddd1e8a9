/*
 * Defines the two gradient colors, start then end, and a list of them in that order.
 */
package de.landavel.safes.kid.home.presentation.ui.component

import androidx.compose.ui.graphics.Color

object SafesColors {
    val GradientStartColor = Color(0xFFD402E3)
    val GradientEndColor = Color(0xFF0BBDFD)

    val GradientBrushColors = listOf(GradientStartColor, GradientEndColor)
}
