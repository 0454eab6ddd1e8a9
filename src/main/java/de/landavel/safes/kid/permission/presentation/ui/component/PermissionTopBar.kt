package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import de.landavel.safes.kid.base.presentation.ui.component.top_bar.BaseTopBar

/**
 * Top bar of a permission page, titled with the permission's name.
 */
@Composable
fun PermissionTopBar(@StringRes typeId: Int) {
    BaseTopBar(titleId = typeId)
}
