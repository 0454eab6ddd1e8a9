/*
 * Sets up the theme: composition locals carry dimensions and palettes, ProvideDimension swaps the
 * dimension set for a subtree, and AppTheme makes the system bars transparent with dark icons
 * before drawing its content.
 */
package de.landavel.safes.kid.base.presentation.ui.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.base.presentation.ui.component.util.Dimensions

/**
 * A change to a static local recomposes the whole provided subtree instead of tracking readers;
 * reads outside any provider get LargeDimension or LightColor.
 */
val LocalAppDimension: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { LargeDimension }
val LocalAppLightColor: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { LightColor }

// The dark palette currently falls back to the light colors.
val LocalAppDarkColor: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { LightColor }

@Composable
fun ProvideDimension(dimension: Dimensions, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalAppDimension provides dimension,
        content = content
    )
}

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // Preview tools run without an Activity window, so the window setup is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition and applies the settings again each
        // time.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            window.navigationBarColor = Color.Transparent.toArgb()
            // Lets content draw behind the transparent bars, so the content must handle insets
            // itself.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, view).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
    }

    content()
}
