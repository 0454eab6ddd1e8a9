/*
 * Today's screen-time window and total duration, plus a display string and a zero-duration flag.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

data class SmartScreenCurrentDayLimitation(
    val startTime: String,
    val endTime: String,
    val totalDuration: Int,
    val formattedTotalDuration: String,
    val isDurationZeroDefined: Boolean,
)
