/*
 * Use case that returns the child's avatar string, or null when the repository gives none; the
 * Unit parameter carries no input, and the ErrorHandler is only forwarded to the base.
 */
package de.landavel.safes.kid.child.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetChildAvatar @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, String?>(errorHandler = errorHandler) {

    override suspend fun execute(param: Unit) = repository.getChildAvatar()
}
