/*
 * Holds location permission flags for feature access and report sending, and defaultLocationAccess
 * sets both to false.
 */
package de.landavel.safes.kid.access.domain.model.access

data class LocationAccess(
    val featureAccess: Boolean,
    val sendReport: Boolean,
) {
    companion object {
        val defaultLocationAccess = LocationAccess(
            featureAccess = false,
            sendReport = false,
        )
    }
}
