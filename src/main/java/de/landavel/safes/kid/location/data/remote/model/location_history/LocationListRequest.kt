package de.landavel.safes.kid.location.data.remote.model.location_history

/**
 * The body of a location report: {"data": [...]}, like the geofence report.
 */
data class LocationListRequest(
    val data: List<LocationRequest>
)
