/*
 * Takes no input and returns nothing; it only calls the auth repository's
 * paired-successfully-confirm setter with no argument, and PairedSuccessfullyConfirm reads the
 * matching value as a Flow.
 */
package de.landavel.safes.kid.authentication.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase

import javax.inject.Inject

class SetPairedSuccessfullyConfirm @Inject constructor(
        errorHandler: ErrorHandler,
        private val repository: AuthRepository
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.setPairedSuccessfullyConfirm()
    }
}
