package de.landavel.safes.kid.base.presentation.ui.theme

import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.component.util.Dimensions

/**
 * Default for LocalAppDimension when no ProvideDimension is above the caller.
 */
val LargeDimension = Dimensions(
    xxSmallPadding = 2.dp,
    xSmallPadding = 4.dp,
    smallPadding = 8.dp,
    mediumPadding = 12.dp,
    largePadding = 16.dp,
    xLargePadding = 24.dp,
    xxLargePadding = 32.dp
)
