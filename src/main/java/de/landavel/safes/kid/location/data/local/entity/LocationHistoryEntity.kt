package de.landavel.safes.kid.location.data.local.entity

/**
 * Position, time and accuracy are required. The address and the geofence link default to null.
 */
data class LocationHistoryEntity(
    val id: String,
    val time: Long,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val address: String? = null,
    val lastEnteredGeofenceId: String? = null
)
