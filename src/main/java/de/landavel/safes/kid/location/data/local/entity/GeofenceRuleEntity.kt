package de.landavel.safes.kid.location.data.local.entity

/**
 * A rule is a circle: a latitude/longitude centre with an integer radius. The address is optional.
 */
data class GeofenceRuleEntity(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val address: String? = null
)
