/*
 * Describes one bottom-bar entry by resource ids: a title string and separate drawables for the
 * unselected and selected states.
 */
package de.landavel.safes.kid.main.presentation.ui.main.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SafesBottomNavigationItem(
    @StringRes val titleId: Int,
    @DrawableRes val unselectedIcon: Int,
    @DrawableRes val selectedIcon: Int,
)
