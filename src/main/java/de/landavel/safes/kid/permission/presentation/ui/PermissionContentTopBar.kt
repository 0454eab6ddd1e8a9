package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.permission.presentation.ui.component.PermissionTopBar

/**
 * Top bar for one permission page; it receives only the item's typeId.
 */
internal class PermissionContentTopBar(private val item: PermissionItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PermissionTopBar(typeId = item.typeId)
    }
}
