package de.landavel.safes.kid.location.domain.model

/**
 * A position the device reported: degrees, accuracy in metres and the fix time in epoch
 * milliseconds.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val time: Long
)
