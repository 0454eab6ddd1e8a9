/*
 * Room entity that holds the metadata of one installed application, keyed by its package id, the
 * same value that usage rows keep in package_id. The synced flag is stored in the column isSynced.
 */
package de.landavel.safes.kid.application.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "applications")
data class ApplicationInfoEntity(
    @PrimaryKey @ColumnInfo(name = "packageId") val packageId: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "first_install_time") val firstInstallTime: Long,
    @ColumnInfo(name = "last_update_time") val lastUpdateTime: Long,
    @ColumnInfo(name = "version_name") val versionName: String,
    @ColumnInfo(name = "version_code") val versionCode: Int,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "isSynced") val synced: Boolean
)
