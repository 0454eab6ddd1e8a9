/*
 * Pairs one day entity with its list of time entries.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

data class SmartScreenDayAndTime(
    val smartScreenDay: SmartScreenDayEntity,
    val times: List<SmartScreenTimeEntity>
)
