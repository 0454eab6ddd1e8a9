/*
 * Holds a base duration, an extra duration and an optional date string.
 */
package de.landavel.safes.kid.smart_screen.domain.model

data class SmartScreenRule(
    val duration: Int,
    val extraDuration: Int,
    val extraUsageDate: String?
)
