package de.landavel.safes.kid.access.domain.usecase

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

/**
 * Fetches the subscription again and stores its features and actions.
 */
class FetchAppAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) = repository.fetchAppAccess()
}
