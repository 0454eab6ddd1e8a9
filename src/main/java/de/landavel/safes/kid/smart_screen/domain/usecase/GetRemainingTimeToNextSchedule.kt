/*
 * Computes how many seconds remain until the next schedule starts. It compares the repository's
 * next start time with the current time, both parsed as LocalTime. It returns null when there is
 * no next start or when the start is less than one second away.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.base.util.TimeUtil
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import java.time.Duration
import java.time.LocalTime
import javax.inject.Inject

class GetRemainingTimeToNextSchedule @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalSuspendUseCase<Unit, Int?>() {

    override suspend fun execute(param: Unit): Int? {
        val rulesStartTime = repository.findNextAvailableScheduleStartTime()
        val startTime = rulesStartTime?.let { time -> LocalTime.parse(time) } ?: return null
        val currentTime = LocalTime.parse(TimeUtil.currentTimeInLongTimeFormat())
        // The times carry no date, so a start equal to or earlier than now counts as the next day.
        // For example, now 23:00 and start 01:00 gives -22h + 24h = 2h, which is 7200 s. Equal
        // times give 86400 s.
        val duration = if (startTime.isAfter(currentTime)) {
            Duration.between(currentTime, startTime)
        } else {
            // start time is on the next day
            Duration.between(currentTime, startTime).plusHours(24)
        }
        // Duration.seconds drops the fractional part, so a start only half a second ahead yields
        // 0. That value is turned into null.
        return duration.seconds.toInt().takeIf { it > 0 }
    }
}
