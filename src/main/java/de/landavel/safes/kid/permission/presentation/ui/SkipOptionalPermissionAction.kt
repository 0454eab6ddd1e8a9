package de.landavel.safes.kid.permission.presentation.ui

import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * Callable object that passes the given type to addToCheckedOptionalPermissions.
 */
internal class SkipOptionalPermissionAction(
    val receiver: PermissionViewModel
) : (PermissionType) -> Unit {
    override fun invoke(type: PermissionType) {
        receiver.addToCheckedOptionalPermissions(type)
    }
}
