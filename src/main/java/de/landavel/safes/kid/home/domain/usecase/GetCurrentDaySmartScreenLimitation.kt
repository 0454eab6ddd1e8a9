/*
 * Builds today's smart-screen usage summary by reading the day's limitation from the smart screen
 * repository and pairing it with the app usage measured inside that limitation's time window. Runs
 * as a UseCase that takes no input and passes the error handler on to its base class.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.home.domain.model.SmartScreenCurrentDayUsageLimitation
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository

import javax.inject.Inject

class GetCurrentDaySmartScreenLimitation @Inject constructor(
    errorHandler: ErrorHandler,
    private val smartScreenRepository: SmartScreenRepository,
    private val applicationRepository: ApplicationRepository
): UseCase<Unit, SmartScreenCurrentDayUsageLimitation>(
    errorHandler = errorHandler) {

    override suspend fun execute(param: Unit): SmartScreenCurrentDayUsageLimitation? {
        // Returns null when there is no limitation for today, so usage is never queried then and
        // callers must handle a null result.
        val smartScreenLimitation = smartScreenRepository.getSmartScreenTodayLimitation() ?: return null

        // Usage is counted only between the limitation's start and end times, not over the whole
        // day.
        val usage = applicationRepository.getTotalUsageForCurrentDayGivenTimeRange(
            startTime = smartScreenLimitation.startTime,
            endTime = smartScreenLimitation.endTime
        )

        // The duration fields come straight from the limitation, and only usage comes from the
        // application repository.
        return SmartScreenCurrentDayUsageLimitation(
            totalDuration = smartScreenLimitation.totalDuration,
            formattedTotalDuration = smartScreenLimitation.formattedTotalDuration,
            isDurationZeroDefined = smartScreenLimitation.isDurationZeroDefined,
            usage = usage
        )
    }
}
