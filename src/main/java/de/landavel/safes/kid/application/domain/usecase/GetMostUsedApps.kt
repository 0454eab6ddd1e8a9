/*
 * Returns the repository's current-day most used applications unchanged. The injected ErrorHandler
 * is only passed on to the UseCase base class.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.model.MostUsedApplication
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

class GetMostUsedApps @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ApplicationRepository
) : UseCase<Unit, List<MostUsedApplication>>(errorHandler) {

    override suspend fun execute(param: Unit): List<MostUsedApplication> {
        // The Unit parameter is ignored; the ordering and count of the list come from the
        // repository call.
        return repository.getCurrentDay10MostUsedApps()
    }
}
