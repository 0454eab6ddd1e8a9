/*
 * Reads once, through the repository, whether the location app settings screen still needs
 * opening, as a suspend use case with no input.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

class GetNeedToOpenLocationAppSettings @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PermissionRepository
) : UseCase<Unit, Boolean>(errorHandler) {
    /**
     * Reads the flag written by SetNeedToOpenLocationAppSettings.
     */
    override suspend fun execute(param: Unit): Boolean {
        return repository.getNeedToOpenLocationAppSettings()
    }
}
