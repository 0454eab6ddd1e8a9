package de.landavel.safes.kid.base.presentation.ui.component.util

import androidx.compose.ui.unit.Dp

/** The paddings of a screen size, from the smallest to the largest. */
data class Dimensions(
    val xxSmallPadding: Dp,
    val xSmallPadding: Dp,
    val smallPadding: Dp,
    val mediumPadding: Dp,
    val largePadding: Dp,
    val xLargePadding: Dp,
    val xxLargePadding: Dp,
)
