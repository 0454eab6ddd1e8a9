/*
 * Room row for geofence_rule: a circle with centre coordinates and an integer radius under a
 * string id, plus an optional address.
 */
package de.landavel.safes.kid.location.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence_rule")
data class GeofenceRuleEntity(
    @PrimaryKey val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val address: String? = null
)
