/*
 * Room entity for one stretch of use of a package within a day; dayHistoryId holds the id of a day
 * row and a null end marks a record that is still open. create builds the primary key from the
 * day, the package, the start and the end, so the same interval always gets the same id.
 */
package de.landavel.safes.kid.application.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import de.landavel.safes.kid.base.util.HashUtil

/**
 * The composite index serves the day and package filters, such as openRecordCount, and the single
 * indexes serve the filters on day only or package only.
 */
@Entity(
    tableName = "application_time_usage_history",
    indices = [Index(value = ["day_history_id", "package_id"]),
        Index(value = ["day_history_id"]),
        Index(value = ["package_id"])
    ]
)
data class ApplicationTimeUsageHistoryEntity constructor(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "day_history_id") val dayHistoryId: String,
    @ColumnInfo(name = "package_id") val packageId: String,
    @ColumnInfo(name = "start") val start: Long,
    @ColumnInfo(name = "end") val end: Long?,
    @ColumnInfo(name = "duration") val duration: Int,
    @ColumnInfo(name = "synced") val synced: Boolean,
) {
    companion object {
        // The id is the MD5 hash of day id, package id, start and end
        fun create(
            dayHistoryId: String,
            packageId: String,
            start: Long,
            end: Long? = null,
            duration: Int = 0,
            synced: Boolean = false
        ): ApplicationTimeUsageHistoryEntity {
            // A null end is added as the text "null", so an open record and the same record once
            // closed get different ids. The duration and the synced flag do not affect the id.
            val id = HashUtil.toMD5(dayHistoryId + packageId + start + end)
            return ApplicationTimeUsageHistoryEntity(
                id, dayHistoryId, packageId, start, end, duration, synced
            )
        }
    }
}
