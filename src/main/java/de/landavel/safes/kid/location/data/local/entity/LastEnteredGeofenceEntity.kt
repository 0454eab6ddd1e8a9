/*
 * Room table last_entered_geofence, whose only column is the id primary key, so each id can be
 * stored at most once.
 */
package de.landavel.safes.kid.location.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_entered_geofence")
data class LastEnteredGeofenceEntity(
    @PrimaryKey val id: String
)
