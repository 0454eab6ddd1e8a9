@file:JvmName("GetAppRemainingUsageTimeKt")

package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenRule
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Date
import java.util.Locale

private const val dayEndTime = "23:59:59"

/**
 * Remaining time is capped by the seconds left until 23:59:59 today.
 */
internal fun possibleRemainingTime(
    smartScreenRule: SmartScreenRule,
    totalScreenTime: Int
): Int {
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)
    // The return inside exits the function directly, so -1 comes back only if parsing throws.
    return runCatching {
        val durationUntilTheEndOfCurrentDay =
            Duration.between(
                LocalTime.parse(sdf.format(Date())),
                LocalTime.parse(dayEndTime)
            ).seconds.toInt()

        // Get the least value from time until the end of the current day
        // and user's current possible usage time
        return minOf(
            (smartScreenRule.duration - totalScreenTime),
            durationUntilTheEndOfCurrentDay
        )
    }.getOrDefault(-1)
}
