/*
 * Builds one snapshot of all permission states together with the background-location denial flag,
 * and returns both as a Pair from a suspend use case.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.permission.domain.model.PermissionState
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

class PermissionsState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PermissionRepository
) : UseCase<Unit, Pair<List<PermissionState>, Boolean>>(errorHandler) {

    override suspend fun execute(param: Unit): Pair<List<PermissionState>, Boolean> {
        // The denial flag is awaited first and the permission list is read afterwards without
        // suspending. For example, a flag of true and a list L give Pair(L, true).
        val backgroundLocationDenied = repository.getBackgroundLocationPermissionDenied()
        return repository.permissionState() to backgroundLocationDenied
    }
}
