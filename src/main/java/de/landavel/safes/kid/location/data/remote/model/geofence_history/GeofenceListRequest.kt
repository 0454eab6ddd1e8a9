/*
 * Wraps a list of geofence events in a single "data" array for one request body.
 */
package de.landavel.safes.kid.location.data.remote.model.geofence_history

data class GeofenceListRequest(
    val data: List<GeofenceRequest>
)
