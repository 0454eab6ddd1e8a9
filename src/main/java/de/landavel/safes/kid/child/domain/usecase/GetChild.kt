/*
 * Use case that reads the stored child once by delegating to ChildRepository.getChild, so a null
 * result passes through unchanged; the ErrorHandler is only forwarded to the UseCase base.
 */
package de.landavel.safes.kid.child.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.child.domain.model.Child
import de.landavel.safes.kid.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetChild @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, Child?>(errorHandler = errorHandler) {

    override suspend fun execute(param: Unit) = repository.getChild()
}
