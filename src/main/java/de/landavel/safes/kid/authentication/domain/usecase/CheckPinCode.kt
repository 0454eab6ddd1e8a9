/*
 * Checks a PIN code string by passing it unchanged to the auth repository and returning its
 * Boolean answer; the error handler goes to the UseCase base.
 */
package de.landavel.safes.kid.authentication.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase

import javax.inject.Inject

class CheckPinCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository,
) : UseCase<String, Boolean>(errorHandler) {

    override suspend fun execute(param: String): Boolean = repository.checkPinCode(param)
}
