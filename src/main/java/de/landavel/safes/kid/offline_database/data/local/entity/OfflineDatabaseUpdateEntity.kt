/*
 * Room entity for table offline_databases_updates_status, holding a version string and an outdated
 * flag per type.
 */
package de.landavel.safes.kid.offline_database.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built without arguments start at version "0" and not outdated.
 */
@Entity(
    tableName = "offline_databases_updates_status",
)
/**
 * Keyed by type; version stays nullable despite defaulting to "0".
 */
data class OfflineDatabaseUpdateEntity(
    @PrimaryKey
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "version")
    val version: String? = "0",
    @ColumnInfo(name = "outdated")
    val outdated: Boolean = false,
)
