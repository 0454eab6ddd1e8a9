/*
 * Draws the back icon through BaseIcon with no modifier or click callback, so callers handle taps.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission

import androidx.compose.runtime.Composable

import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.parent.R

@Composable
fun WhyPermissionTopBarNavigationIcon() {
    BaseIcon(
        iconRes = R.drawable.ic_back
    )
}
