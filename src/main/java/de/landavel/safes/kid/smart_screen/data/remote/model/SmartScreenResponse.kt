/*
 * Groups the per-day screen-time rules with an overall enabled flag; its names match the JSON keys
 * directly.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

data class SmartScreenResponse(
    val days: List<SmartScreenDayRuleResponse>,
    val enabled: Boolean,
)
