/*
 * Reads the stored mainFirstVisit flag from the credential repository. The ErrorHandler is only
 * passed on to the UseCase base class; this class does not use it itself.
 */
package de.landavel.safes.kid.credential.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import javax.inject.Inject

class MainFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: CredentialRepository,
) : UseCase<Unit, Boolean>(
    errorHandler = errorHandler,
) {

    /**
     * Declared public so callers can invoke execute directly with Unit.
     */
    public override suspend fun execute(param: Unit): Boolean {
        return repository.mainFirstVisit()
    }
}
