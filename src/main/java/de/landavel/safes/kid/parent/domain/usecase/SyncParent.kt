/*
 * Triggers the parent sync through the repository. It takes and returns Unit and passes the
 * ErrorHandler to its UseCase base class.
 */
package de.landavel.safes.kid.parent.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.parent.domain.repository.ParentRepository

import javax.inject.Inject

class SyncParent @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
): UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.getParentAndStoreData()
    }
}
