/*
 * Writes the mainFirstVisit flag through the credential repository, taking the new value as its
 * parameter and returning nothing. The ErrorHandler is only forwarded to the UseCase base.
 */
package de.landavel.safes.kid.credential.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import javax.inject.Inject

class SetMainFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: CredentialRepository,
) : UseCase<Boolean, Unit>(
    errorHandler = errorHandler,
) {

    public override suspend fun execute(param: Boolean) {
        repository.setMainFirstVisit(param)
    }
}
