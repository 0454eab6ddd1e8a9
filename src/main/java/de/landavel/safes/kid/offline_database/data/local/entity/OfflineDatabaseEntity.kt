package de.landavel.safes.kid.offline_database.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "offline_database",
)
/**
 * Keyed by name, so one row per name. Raw queries must use column names: totalBytes is stored as
 * "total", lastUpdate as "last_update".
 */
data class OfflineDatabaseEntity(
    @PrimaryKey
    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "downloadState")
    val downloadState: String,

    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo("last_update")
    val lastUpdate: Long = 0,

    @ColumnInfo("progress")
    val progress: Int = 0,

    @ColumnInfo("total")
    val totalBytes: Long = 0
)
