/*
 * Exposes the repository's background-location denial status as a Flow use case with no input,
 * passing the ErrorHandler on to the FlowUseCase base.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BackgroundLocationPermissionDenied @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: PermissionRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Returns the repository's Flow unchanged; GetBackgroundLocationPermissionDenied offers a
     * one-shot read instead.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.backgroundLocationPermissionDenied()
}
