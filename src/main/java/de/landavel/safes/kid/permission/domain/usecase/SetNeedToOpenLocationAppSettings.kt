/*
 * Marks that the location app settings screen needs opening, by calling the repository's suspend
 * setter with no input.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

class SetNeedToOpenLocationAppSettings @Inject constructor(
    private val errorHandler: ErrorHandler,
    private val repository: PermissionRepository
) : UseCase<Unit, Unit>(errorHandler) {
    /**
     * Returning the setter's call yields Unit; GetNeedToOpenLocationAppSettings reads the same
     * flag back.
     */
    override suspend fun execute(param: Unit) {
        return repository.setNeedToOpenLocationAppSettings()
    }
}
