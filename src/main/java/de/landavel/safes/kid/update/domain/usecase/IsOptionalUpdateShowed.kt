/*
 * Reads the persisted flag that records whether the optional-update prompt was shown.
 * SetOptionalUpdateShowed writes the same repository value.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

class IsOptionalUpdateShowed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository
) : UseCase<Unit, Boolean>(errorHandler) {

    override suspend fun execute(param: Unit) = repository.isOptionalUpdateShowed()
}
