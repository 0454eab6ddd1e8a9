/*
 * One time window of a schedule on a day. An id left at 0 is generated on insert, and the start,
 * end and pause date are strings that the queries compare as text.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schedule_day_time")
data class ScheduleDayTimeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val day: String,
    @ColumnInfo(name = "schedule_id") val scheduleId: String,
    @ColumnInfo(name = "start_time") val startTime: String,
    @ColumnInfo(name = "end_time") val endTime: String,
    @ColumnInfo(name = "is_paused") val isPaused: Boolean,
    @ColumnInfo(name = "paused_date") val pausedDate: String?,
)
