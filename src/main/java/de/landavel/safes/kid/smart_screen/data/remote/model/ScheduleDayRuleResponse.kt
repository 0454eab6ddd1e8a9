/*
 * One day's schedule rule: a day string, an on/off flag and that day's time slots.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

data class ScheduleDayRuleResponse(
    val day: String,
    val enabled: Boolean,
    val times: List<ScheduleTimeResponse>
)
