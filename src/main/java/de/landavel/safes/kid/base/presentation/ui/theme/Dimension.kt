/*
 * Exposes the spacing scale to composables: each Dimension getter reads the Dimensions currently
 * provided through LocalAppDimension, and LargeDimension supplies the defaults from 2 dp to 32 dp.
 */
package de.landavel.safes.kid.base.presentation.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.component.util.Dimensions

object Dimension {

    val xxSmallPadding: Dp
        @Composable
        get() = LocalAppDimension.current.xxSmallPadding

    val xSmallPadding: Dp
        @Composable
        get() = LocalAppDimension.current.xSmallPadding

    val smallPadding: Dp
        @Composable
        get() = LocalAppDimension.current.smallPadding

    val mediumPadding: Dp
        @Composable
        get() = LocalAppDimension.current.mediumPadding

    val largePadding: Dp
        @Composable
        get() = LocalAppDimension.current.largePadding

    val xLargePadding: Dp
        @Composable
        get() = LocalAppDimension.current.xLargePadding

    val xxLargePadding: Dp
        @Composable
        get() = LocalAppDimension.current.xxLargePadding
}

/**
 * Used when no ProvideDimension call wraps the content.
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
