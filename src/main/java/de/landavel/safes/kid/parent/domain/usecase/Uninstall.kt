/*
 * Runs the uninstall flow in a fixed order within one suspend call. It marks the app inactive,
 * removes device-admin rights, opens the system uninstall screen for this app, and then logs out
 * of WebEngage.
 */
package de.landavel.safes.kid.parent.domain.usecase

import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import de.landavel.safes.kid.parent.domain.repository.ParentRepository
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository

import javax.inject.Inject

class Uninstall @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
    private val coreRepository: CoreRepository,
    private val permissionRepository: PermissionRepository,
    private val webEngageRepository: WebEngageRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        coreRepository.storeAppActiveState(state = AppActiveState.Inactive)
        // Device admin must go first, because Android will not uninstall an app that is an active
        // device administrator.
        permissionRepository.removeDeviceAdmin()
        repository.uninstallApp()
        // uninstallApp only launches the confirmation screen and returns at once, so this logout
        // runs even if the user later cancels the uninstall.
        webEngageRepository.logout()
    }
}
