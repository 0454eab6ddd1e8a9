/*
 * Per-day app rule: a day, a duration kept as a string, and an enabled flag.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

data class SmartAppDayRuleResponse(
    val day: String,
    val duration: String,
    val enabled: Boolean,
)
