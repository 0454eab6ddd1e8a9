/*
 * Holds the permission flags for device apps: overall feature access plus sync, install and
 * uninstall. defaultDeviceAppAccess sets all four to false.
 */
package de.landavel.safes.kid.access.domain.model.access

data class DeviceAppAccess(
    val featureAccess: Boolean,
    val syncApp: Boolean,
    val installApp: Boolean,
    val uninstallApp: Boolean,
) {
    companion object {
        val defaultDeviceAppAccess = DeviceAppAccess(
            featureAccess = false,
            syncApp = false,
            installApp = false,
            uninstallApp = false,
        )
    }
}
