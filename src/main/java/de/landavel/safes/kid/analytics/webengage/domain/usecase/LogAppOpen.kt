/*
 * Use case that passes an app-open state to the WebEngage repository and hands the error handler
 * to the UseCase base class.
 */
package de.landavel.safes.kid.analytics.webengage.domain.usecase

import de.landavel.safes.kid.analytics.webengage.domain.attributes.WebEngageAppOpenState
import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

class LogAppOpen @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: WebEngageRepository
) : UseCase<WebEngageAppOpenState, Unit>(errorHandler) {

    /**
     * The state goes to the repository unchanged.
     */
    override suspend fun execute(param: WebEngageAppOpenState) {
        repository.appOpen(param)
    }
}
