/*
 * Room row for location_config, holding an interval, a distance, a LocationConfigType stored
 * through LocationConfigTypeConverter, and an optional duration.
 */
package de.landavel.safes.kid.location.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.landavel.safes.kid.location.data.local.coverter.LocationConfigTypeConverter
import de.landavel.safes.kid.location.domain.model.LocationConfigType

/**
 * The default id of 0 lets Room assign the key on insert, and type falls back to Default when it
 * is not given.
 */
@Entity(tableName = "location_config")
@TypeConverters(LocationConfigTypeConverter::class)
data class LocationConfigEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val interval: Int,
    val distance: Int,
    val type: LocationConfigType = LocationConfigType.Default,
    val duration: Long?
)
