/*
 * One start-to-end time slot, linked to a day and a smart screen by id strings.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

data class SmartScreenTimeEntity(
    val id: String,
    val dayId: String,
    val smartScreenId: String,
    val startTime: String,
    val endTime: String
)
