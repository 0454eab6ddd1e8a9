/*
 * Returns today's total screen time as the repository sums it from today's day row, or 0 when
 * there is no such row. The UseCase base gets the error handler.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import javax.inject.Inject

class GetCurrentDayScreenUsage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ApplicationRepository
) : UseCase<Unit, Int>(
    errorHandler = errorHandler
) {

    override suspend fun execute(param: Unit): Int =
        repository.getTotalUsageForCurrentDay()

}
