/*
 * Records that background location permission was requested by calling the repository's
 * non-suspending setter from inside a suspend use case.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

class SetBackgroundLocationPermissionRequested @Inject constructor(
    errorHandler: ErrorHandler,
    private val permissionRepository: PermissionRepository
) : UseCase<Unit, Unit>(errorHandler) {
    /**
     * The repository reads this back through backgroundLocationPermissionRequested and
     * getBackgroundLocationPermissionRequested.
     */
    override suspend fun execute(param: Unit) {
        permissionRepository.setBackgroundLocationPermissionRequested()
    }
}
