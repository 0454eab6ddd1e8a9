/*
 * Holds geofencing permission flags for feature access, sending reports and getting rules, and
 * defaultGeofencingRuleAccess sets all three to false.
 */
package de.landavel.safes.kid.access.domain.model.access

data class GeofencingRuleAccess(
    val featureAccess: Boolean,
    val sendReport: Boolean,
    val getRule: Boolean,
) {
    companion object {
        val defaultGeofencingRuleAccess = GeofencingRuleAccess(
            featureAccess = false,
            sendReport = false,
            getRule = false,
        )
    }
}
