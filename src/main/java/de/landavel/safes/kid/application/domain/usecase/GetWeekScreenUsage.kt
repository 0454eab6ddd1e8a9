/*
 * Returns the repository's usage totals for the current week unchanged. The ErrorHandler goes to
 * the UseCase base class and is not used here.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.model.ApplicationWeekUsage
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

class GetWeekScreenUsage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ApplicationRepository
) : UseCase<Unit, List<ApplicationWeekUsage>>(errorHandler) {

    override suspend fun execute(param: Unit): List<ApplicationWeekUsage> {
        // Takes no input; each entry is an ApplicationWeekUsage exactly as the repository builds
        // it.
        return repository.getTotalUsageForCurrentWeek()
    }
}
