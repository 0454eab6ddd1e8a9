/*
 * Reads the background-location denial flag once through the repository, as a suspend use case
 * that takes Unit.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

class GetBackgroundLocationPermissionDenied @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PermissionRepository
) : UseCase<Unit, Boolean>(errorHandler) {
    /**
     * Returns a single value rather than the Flow given by BackgroundLocationPermissionDenied.
     */
    override suspend fun execute(param: Unit): Boolean =
        repository.getBackgroundLocationPermissionDenied()
}
