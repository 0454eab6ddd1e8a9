/*
 * Defines the Room row for one downloaded app update, keyed by version code, so each version has
 * at most one row.
 */
package de.landavel.safes.kid.update.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus

/**
 * The timestamp default is taken when the object is built, and the DAO's newest-first query relies
 * on it.
 */
@Entity(tableName = "downloaded_app_update")
data class DownloadedAppUpdateEntity(
    @PrimaryKey @ColumnInfo(name = "version_code")
    val versionCode: Int,
    @ColumnInfo(name = "download_uri")
    val downloadUri: String,
    val progress: Int = 0,
    @ColumnInfo(name = "md5")
    val md5: String,
    val status: AppUpdateStatus,
    val timestamp: Long = System.currentTimeMillis()
)
