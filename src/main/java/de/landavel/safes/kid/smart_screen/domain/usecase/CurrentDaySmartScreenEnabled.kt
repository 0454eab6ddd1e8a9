/*
 * Use case that reports whether smart screen is enabled for the current day, returning the
 * repository's answer unchanged, with the ErrorHandler passed to the UseCase base.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class CurrentDaySmartScreenEnabled @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartScreenRepository
) : UseCase<Unit, Boolean>(errorHandler) {
    /**
     * The Unit param is ignored, and the result comes only from the repository call.
     */
    override suspend fun execute(param: Unit): Boolean {
        return repository.currentDaySmartScreenEnabled()
    }
}
