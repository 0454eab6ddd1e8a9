package de.landavel.safes.kid.location.domain.manager

/**
 * Starts and stops location and geofence tracking; the implementation is bound in LocationModule.
 */
interface LocationManager {

    fun activate()

    fun deactivate()
}
