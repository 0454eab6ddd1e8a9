/*
 * Use case that returns the parent name from the repository. The implementation yields an empty
 * string rather than null when no name is stored.
 */
package de.landavel.safes.kid.parent.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.parent.domain.repository.ParentRepository

import javax.inject.Inject

class GetName @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
) : UseCase<Unit, String>(errorHandler) {
    override suspend fun execute(param: Unit) = repository.getParentName()
}
