/*
 * Suspend use case that asks the repository to record the home first visit; it carries no value,
 * so the repository alone decides what the flag becomes.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import javax.inject.Inject

class SetHomeFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: HomeRepository
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.setHomeFirstVisit()
    }

}
