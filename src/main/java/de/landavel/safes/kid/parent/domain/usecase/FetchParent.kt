/*
 * Use case with no input and no result that triggers the repository's parent fetch. The
 * ErrorHandler goes straight to the UseCase base class.
 */
package de.landavel.safes.kid.parent.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.parent.domain.repository.ParentRepository

import javax.inject.Inject

class FetchParent @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) = repository.getParentAndStoreData()
}
