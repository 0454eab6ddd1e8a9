package de.landavel.safes.kid.location.domain.model

/**
 * How often (interval, seconds) and after how much movement (distance, metres) a location is
 * taken; duration (seconds) bounds a live run.
 */
data class LocationConfig(
    val interval: Int,
    val distance: Int,
    val type: LocationConfigType,
    val duration: Long?
)
