/*
 * Describes a rule's area with coordinates and a radius; only address is declared nullable.
 */
package de.landavel.safes.kid.location.data.remote.model.geofence_rules

data class PolygonResponse(
    val coordinates: List<Double>,
    val radius: Int,

    val address: String?
)
