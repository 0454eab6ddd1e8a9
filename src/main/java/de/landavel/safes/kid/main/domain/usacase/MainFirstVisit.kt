/*
 * A use case that takes no input and returns the repository's first-visit flag, and passes its
 * ErrorHandler to the UseCase base.
 */
package de.landavel.safes.kid.main.domain.usacase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.main.domain.repository.MainRepository
import javax.inject.Inject

class MainFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: MainRepository
) : UseCase<Unit, Boolean>(errorHandler) {

    override suspend fun execute(param: Unit): Boolean {
        // Each call goes straight to the repository, and nothing is cached here.
        return repository.mainFirstVisit()
    }
}
