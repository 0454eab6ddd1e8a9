package de.landavel.safes.kid.offline_database.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "offline_databases",
)
/**
 * Keyed by name, so one row per name. Raw queries must use column names: name is stored as
 * "databaseName", downloadState as "state".
 */
data class OfflineDatabaseEntity(
    @PrimaryKey
    @ColumnInfo(name = "databaseName")
    val name: String,

    @ColumnInfo(name = "state")
    val downloadState: String,

    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo("lastUpdate")
    val lastUpdate: Long = 0,

    @ColumnInfo("progress")
    val progress: Int = 0,

    @ColumnInfo("totalBytes")
    val totalBytes: Long = 0
)
