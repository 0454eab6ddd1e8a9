package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per week day. day holds a WeekDay name; id is generated. smartScreenId joins the row
 * to smart_screen, whose single row keeps the default id 0.
 */
@Entity(tableName = "smart_screen_day")
data class SmartScreenDayEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val smartScreenId: Long = 0,
    val day: String,
    val duration: Int,
    val enabled: Boolean,
    val extraDuration: Int,
    val extraUsageDate: String?
)
