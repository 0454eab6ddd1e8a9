/*
 * Groups a schedule as a list of TimeRule windows.
 */
package de.landavel.safes.kid.smart_screen.domain.model

data class ScheduleRule(
    val timeRules: List<TimeRule>
)
