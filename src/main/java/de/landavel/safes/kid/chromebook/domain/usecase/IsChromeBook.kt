/*
 * Use case that takes no input and returns the repository's device-type check, run through the
 * shared UseCase base with its error handler.
 */
package de.landavel.safes.kid.chromebook.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository
import javax.inject.Inject

class IsChromeBook @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChromeBookRepository
) : UseCase<Unit, Boolean>(errorHandler) {
    /**
     * The Unit parameter is ignored, and the result comes straight from the non-suspending
     * repository call.
     */
    override suspend fun execute(param: Unit): Boolean = repository.isChromeBook()
}
