/*
 * Pairs raw day totals with display strings; equality compares all five fields.
 */
package de.landavel.safes.kid.home.domain.model

data class SmartScreenCurrentDayUsageLimitation(
    val totalDuration: Int,
    val formattedTotalDuration: String,
    val isDurationZeroDefined: Boolean,
    val usedTime: Int,
    val formattedUsedTime: String,
)
