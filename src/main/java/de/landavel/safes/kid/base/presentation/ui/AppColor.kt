/*
 * Passes the app's colour palette to a composable block, picking the dark or light palette from
 * the system theme setting.
 */
package de.landavel.safes.kid.base.presentation.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.base.presentation.ui.theme.LocalAppDarkColor
import de.landavel.safes.kid.base.presentation.ui.theme.LocalAppLightColor

@Composable
fun AppColor(
    content: @Composable (colors: Colors) -> Unit
) {
    // The palette is read from a composition local, so its values come from whatever provider sits
    // above this call; the light or dark local is re-chosen whenever the system theme changes.
    val colors = (if (isSystemInDarkTheme()) LocalAppDarkColor else LocalAppLightColor).current
    return content(colors)
}
