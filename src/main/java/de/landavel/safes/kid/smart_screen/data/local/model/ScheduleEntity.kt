/*
 * The schedule itself: its id, an optional name, and the enabled flag the active-rule query
 * checks.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schedule")
data class ScheduleEntity(
    @PrimaryKey val id: String,
    val name: String?,
    val enabled: Boolean
)
