package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Times and pausedDate are strings compared lexically in ScheduleDao queries.
 */
@Entity(tableName = "schedule_day_time")
data class ScheduleDayTimeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val day: String,
    val scheduleId: String,
    val startTime: String,
    val endTime: String,
    val isPaused: Boolean,
    val pausedDate: String?,
)
