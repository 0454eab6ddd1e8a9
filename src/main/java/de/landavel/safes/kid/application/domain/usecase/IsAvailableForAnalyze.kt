/*
 * Passes the string parameter unchanged to the repository's isAvailableForAnalyze and returns its
 * Boolean. This internal use case takes no error handler and adds no checks.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

class IsAvailableForAnalyze @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<String, Boolean>() {

    override suspend fun execute(param: String): Boolean {
        return repository.isAvailableForAnalyze(param)
    }
}
