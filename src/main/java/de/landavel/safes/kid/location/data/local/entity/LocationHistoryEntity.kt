/*
 * Room row for location_history: one position fix with its time, coordinates and accuracy under a
 * string id, optionally tagged with an address and the id of the last entered geofence.
 */
package de.landavel.safes.kid.location.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_history")
data class LocationHistoryEntity(
    @PrimaryKey val id: String,
    val time: Long,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val address: String? = null,
    val lastEnteredGeofenceId: String? = null
)
