package de.landavel.safes.kid.location.data.local.entity

import de.landavel.safes.kid.location.domain.model.LocationConfigType

/**
 * duration has no default, so every caller must pass it, even as null.
 */
data class LocationConfigEntity(
    val id: Long = 0L,
    val interval: Int,
    val distance: Int,
    val type: LocationConfigType = LocationConfigType.Default,
    val duration: Long?
)
