/*
 * Holds two permission flags for battery, and defaultBatteryAccess sets both featureAccess and
 * sendReport to false.
 */
package de.landavel.safes.kid.access.domain.model.access

data class BatteryAccess(
    val featureAccess: Boolean,
    val sendReport: Boolean,
) {
    companion object {
        val defaultBatteryAccess = BatteryAccess(
            featureAccess = false,
            sendReport = false,
        )
    }
}
