/*
 * Formats today's date as year-month-day and gives the whole-second gap between two millisecond
 * timestamps.
 */
package de.landavel.safes.kid.application.util

import com.ibm.icu.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ApplicationDateAndTimeUtil {

    private val ISO8601CompleteDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    fun getCurrentCompleteDateFormat() = ISO8601CompleteDateFormatter.format(Date())

    /**
     * Integer division truncates, and a negative gap becomes 0; for example, 1000 to 3500 ms gives
     * 2, and 3500 to 1000 gives 0.
     */
    fun getDifferenceInSeconds(
        startInMillis: Long,
        endInMillis: Long
    ) = ((endInMillis - startInMillis) / 1000).toInt().coerceAtLeast(0)

}
