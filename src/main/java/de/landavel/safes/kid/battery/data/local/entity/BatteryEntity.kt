/*
 * Room row for one battery reading.
 */
package de.landavel.safes.kid.battery.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp string is the primary key, so two readings with the same timestamp share one key.
 */
@Entity(tableName = "battery")
data class BatteryEntity(
    @ColumnInfo(name = "percentage")
    val percentage: Int,
    @ColumnInfo(name = "is_charging")
    val charging: Boolean,
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    val timestamp: String
)
