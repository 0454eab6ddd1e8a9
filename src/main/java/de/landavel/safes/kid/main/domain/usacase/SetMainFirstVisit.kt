/*
 * A use case that takes no input and returns nothing; it asks the repository to set the
 * first-visit flag, and its ErrorHandler goes to the UseCase base.
 */
package de.landavel.safes.kid.main.domain.usacase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.main.domain.repository.MainRepository
import javax.inject.Inject

class SetMainFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: MainRepository
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.setMainFirstVisit()
    }
}
