package de.landavel.safes.kid.location.data.local.entity

/**
 * Holds only an id. No position or entry time is kept here.
 */
data class LastEnteredGeofenceEntity(
    val id: String
)
