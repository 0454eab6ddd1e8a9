/*
 * Suspend use case that returns the current smart screen restriction type by delegating to
 * HomeRepository with no mapping; the Unit parameter is ignored and ErrorHandler is handed to the
 * UseCase base class.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import javax.inject.Inject

class GetCurrentSmartScreenState @Inject constructor(
    private val repository: HomeRepository,
    errorHandler: ErrorHandler
) : UseCase<Unit, CurrentSmartScreenRestrictionType>(errorHandler) {

    override suspend fun execute(param: Unit): CurrentSmartScreenRestrictionType {
        return repository.getCurrentSmartScreenState()
    }
}
