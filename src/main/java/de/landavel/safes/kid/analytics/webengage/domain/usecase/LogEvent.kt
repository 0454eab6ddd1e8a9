/*
 * Use case that passes an event name unchanged to the repository's logEvent and hands the error
 * handler to the UseCase base class.
 */
package de.landavel.safes.kid.analytics.webengage.domain.usecase

import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

class LogEvent @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: WebEngageRepository
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) {
        repository.logEvent(param)
    }
}
