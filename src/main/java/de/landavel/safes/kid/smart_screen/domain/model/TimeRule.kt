/*
 * Holds one time window as a start string and an end string.
 */
package de.landavel.safes.kid.smart_screen.domain.model

data class TimeRule(
    val startTime: String,
    val endTime: String
)
