/*
 * Plain holder, not a Room table, of a schedule's enabled flags, pause state and start/end texts.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

data class TodayScheduleRuleDetail(
    val scheduleName: String?,
    val scheduleEnabled: Boolean,
    val scheduleDayEnabled: Boolean,
    val todayIsPaused: Boolean,
    val pausedDate: String?,
    val endsIn: String,
    val startsIn: String,
)
