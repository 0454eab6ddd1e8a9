package de.landavel.safes.kid.permission.presentation.ui

/**
 * Callable object that forwards each call to receiver.checkPermissions().
 */
internal class CheckPermissionsAction(
    val receiver: PermissionViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.checkPermissions()
    }
}
