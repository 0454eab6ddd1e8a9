/*
 * Use case that triggers the repository's getMeAndStoreData and returns Unit; because that
 * repository method is not suspend, execute calls it directly inside its suspend body.
 */
package de.landavel.safes.kid.child.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.child.domain.repository.ChildRepository

import javax.inject.Inject

class SyncChild @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, Unit>(errorHandler = errorHandler) {

    override suspend fun execute(param: Unit) = repository.getMeAndStoreData()
}
