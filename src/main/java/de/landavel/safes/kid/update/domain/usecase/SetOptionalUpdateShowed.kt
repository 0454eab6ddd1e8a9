/*
 * Writes whether the optional-update prompt was shown. Passing false resets it, so
 * IsOptionalUpdateShowed then reports the prompt as not yet shown.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

class SetOptionalUpdateShowed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository
) : UseCase<Boolean, Unit>(errorHandler) {

    override suspend fun execute(param: Boolean) {
        repository.setOptionalUpdateShowed(param)
    }
}
