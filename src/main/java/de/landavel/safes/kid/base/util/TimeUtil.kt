package de.landavel.safes.kid.base.util

import com.ibm.icu.text.SimpleDateFormat
import java.time.LocalTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {

    private val longTimeFormatter = SimpleDateFormat("HH:mm:ss", Locale.US)
    private val safesFormatter = SimpleDateFormat("yyyyMMdd", Locale.US)

    /**
     * Converts a duration in seconds into a human-readable time string.
     *
     * Hours are shown with minutes, otherwise minutes alone, otherwise seconds.
     *
     * Example:
     * - `3600.toDuration()` returns `"1h"`
     * - `120.toDuration()` returns `"2m"`
     * - `45.toDuration()` returns `"45s"`
     * - `90.toDuration()` returns `"1m"`
     * - `3665.toDuration()` returns `"1h 1m"`
     *
     * @receiver The time duration in seconds.
     * @return A string representing the time duration in a readable format (e.g., "1h", "30m", "45s").
     */
    @JvmName("secondsToDuration")
    fun toDuration(seconds: Int): String = seconds.toDuration()

    fun Int.toDuration(): String {
        val sb = StringBuilder()

        // Uses integer division, so leftover seconds are dropped once there are minutes or hours:
        // 3665 gives "1h 1m". Zero or negative input falls to the seconds branch, so 0 gives "0s".
        val hours = this / 3600
        val minutes = (this / 60) % 60
        val remainingSeconds = this % 60

        // Format the string based on the values
        if (hours > 0) {
            sb.append("${hours}h${if (minutes > 0) " ${minutes}m" else ""}")
        } else {
            if (minutes > 0) {
                sb.append("${minutes}m")
            } else {
                sb.append("${remainingSeconds}s")
            }
        }

        return sb.toString()
    }

    /**
     * Truncates toward zero: 47 hours of milliseconds gives 1.
     */
    fun convertDurationToDays(duration: Long): Long {
        return TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS)
    }

    fun currentTimeInLongTimeFormat(): String {
        return longTimeFormatter.format(Date())
    }

    /**
     * Both bounds are exclusive. A start after the end means the range crosses midnight, so 22:00
     * to 06:00 contains 23:00 and 05:00. Equal bounds match every moment except that instant.
     * Malformed strings throw.
     */
    fun isCurrentInRange(startTime: String, endTime: String): Boolean {
        val now = LocalTime.now()
        val start = LocalTime.parse(startTime)
        val end = LocalTime.parse(endTime)

        return if (start.isBefore(end)) {
            now.isAfter(start) && now.isBefore(end)
        } else {
            now.isAfter(start) || now.isBefore(end)
        }
    }

    fun calculateRemainingTimeAndPastRatio(startsIn: String, endsIn: String): Pair<String, Float> {
        val timeFormat = longTimeFormatter
        val start = timeFormat.parse(startsIn) ?: return "Invalid time" to 0.0f
        val end = timeFormat.parse(endsIn) ?: return "Invalid time" to 0.0f
        // Round-tripping through HH:mm:ss puts now on the same base day as the parsed start and
        // end, so their millisecond differences compare clock times.
        val now = timeFormat.parse(timeFormat.format(Date())).let {
            if (end.before(start) && it.before(end)) Date(it.time + 24 * 60 * 60 * 1000) else it
        } // Current time, moved to the next day when past midnight in a schedule spanning midnight

        // Ensure end time is after start time
        val adjustedEnd = if (end.before(start)) {
            // An end earlier than the start is read as the next day: 22:00:00 to 06:00:00 spans 8
            // hours.
            Date(end.time + 24 * 60 * 60 * 1000) // Add 24 hours for spanning midnight
        } else {
            end
        }

        // Calculate total duration in milliseconds
        val totalDuration = adjustedEnd.time - start.time
        // Equal start and end give a zero duration.
        if (totalDuration <= 0) return "Invalid schedule" to 0.0f

        // Calculate elapsed and remaining times
        val elapsedTime = (now.time - start.time).coerceIn(0, totalDuration)
        val remainingMillis = (adjustedEnd.time - now.time).coerceAtLeast(0)

        // Calculate ratio of elapsed time to total duration
        val pastRatio = elapsedTime.toFloat() / totalDuration

        // Convert remaining time to hours and minutes
        val remainingHours = (remainingMillis / (1000 * 60 * 60)).toInt()
        // Seconds are truncated: 5,400,000 ms remaining gives 1 h 30 m, and anything under a
        // minute shows "0 m".
        val remainingMinutes = ((remainingMillis % (1000 * 60 * 60)) / (1000 * 60)).toInt()

        // Generate human-readable remaining time
        val remainingTime = when {
            remainingHours > 0 && remainingMinutes > 0 -> "$remainingHours h $remainingMinutes m"
            remainingHours > 0 -> "$remainingHours h"
            remainingMinutes > 0 -> "$remainingMinutes m"
            else -> "0 m"
        }

        return remainingTime to pastRatio
    }
}
