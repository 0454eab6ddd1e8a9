/*
 * Writes the first-visit role-choice flag through the repository. It takes no parameter, so the
 * repository decides the value written, and the UseCase base gets the error handler.
 */
package de.landavel.safes.kid.authentication.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

class SetChooseRoleFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<Unit, Unit>(
    errorHandler = errorHandler
) {

    override suspend fun execute(param: Unit) {
        repository.setChooseRoleFirstVisit()
    }

}
