package de.landavel.safes.kid.smart_screen.data.local.model

/**
 * One row per week day. day holds a WeekDay name, and id defaults to 0 when not given.
 */
data class SmartScreenDayEntity(
    val id: Long = 0,
    val day: String,
    val duration: Int,
    val enabled: Boolean,
    val extraDuration: Int,
    val extraUsageDate: String?
)
