/*
 * Switches permission navigation on or off through PermissionNavigationManager. It is an
 * InternalUseCase, so it takes no ErrorHandler and runs without suspending.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.permission.device.PermissionNavigationManager
import javax.inject.Inject

class SetNeedsPermissionNavigation @Inject constructor(
    private val permissionNavigationManager: PermissionNavigationManager
) : InternalUseCase<Boolean, Unit>() {
    override fun execute(param: Boolean) {
        // true calls activate and false calls deactivate; there is no third case.
        if (param) {
            permissionNavigationManager.activate()
        } else {
            permissionNavigationManager.deactivate()
        }
    }
}
