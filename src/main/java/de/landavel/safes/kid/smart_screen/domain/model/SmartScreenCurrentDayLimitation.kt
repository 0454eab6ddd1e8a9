/*
 * Holds the current day's total duration, its preformatted text and a flag.
 */
package de.landavel.safes.kid.smart_screen.domain.model

data class SmartScreenCurrentDayLimitation(
    val totalDuration: Int,
    val formattedTotalDuration: String,
    val isDurationZeroDefined: Boolean
)
