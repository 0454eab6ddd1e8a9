/*
 * Room entity with one row per calendar day, which usage interval rows point to through
 * day_history_id. create derives the primary key from the week day and the date only, so building
 * the same day twice gives the same id, whatever the time or duration. The index on date supports
 * lookups by date.
 */
package de.landavel.safes.kid.application.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.landavel.safes.kid.application.data.local.converter.ApplicationTypeConverter
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.base.util.HashUtil

@Entity(
    tableName = "application_day_usage_history",
    indices = [Index(value = ["date"])]
)
@TypeConverters(ApplicationTypeConverter::class)
data class ApplicationDayUsageHistoryEntity(
    @PrimaryKey var id: String,
    @ColumnInfo(name = "day") val weekDay: WeekDay,
    @ColumnInfo(name = "date") val date: String,
    @ColumnInfo(name = "created_at") val time: Long,
    @ColumnInfo(name = "duration") val duration: Int,
) {
    companion object {
        // The id is the MD5 hash of the week day name and the date
        fun create(
            weekDay: WeekDay,
            date: String,
            time: Long,
            duration: Int = 0
        ): ApplicationDayUsageHistoryEntity {
            // The name and the date are joined with no separator. The time and the duration do not
            // affect the key.
            val hash = HashUtil.toMD5(weekDay.name + date)
            return ApplicationDayUsageHistoryEntity(hash, weekDay, date, time, duration)
        }
    }
}
