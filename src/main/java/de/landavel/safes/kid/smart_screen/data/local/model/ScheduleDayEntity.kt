/*
 * Marks one day of a schedule, linked through schedule_id, with an enabled flag for that day.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schedule_day_rule")
data class ScheduleDayEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "schedule_id") val scheduleId: String,
    val day: String,
    val enabled: Boolean
)
