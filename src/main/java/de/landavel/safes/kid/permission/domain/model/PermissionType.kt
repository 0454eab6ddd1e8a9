/*
 * Closed set of permission kinds, each a singleton object carrying a PermissionForceType and a
 * string name. getType turns such a name back into the matching object by comparing it against
 * each object's name in turn.
 */
package de.landavel.safes.kid.permission.domain.model

sealed class PermissionType(
    val forced: PermissionForceType,
    val name: String
) {
    companion object {
        /**
         * Matching uses exact, case-sensitive string equality. An unknown name falls back to
         * Accessibility instead of failing, so "Location" with a capital L returns Accessibility.
         */
        fun getType(name: String): PermissionType {
            return when (name) {
                Accessibility.name -> Accessibility
                BatteryOptimization.name -> BatteryOptimization
                DeviceAdmin.name -> DeviceAdmin
                DisplayOverApps.name -> DisplayOverApps
                Location.name -> Location
                BackgroundLocation.name -> BackgroundLocation
                LocationProvider.name -> LocationProvider
                InstallUnknownApps.name -> InstallUnknownApps
                Contact.name -> Contact
                Phone.name -> Phone
                Sms.name -> Sms
                else -> Accessibility
            }
        }
    }

    /**
     * Adding a subtype also needs a branch in getType, otherwise its name resolves to
     * Accessibility.
     */
    object Accessibility : PermissionType(PermissionForceType.Forced, "accessibilityService")
    object BackgroundLocation : PermissionType(PermissionForceType.ShouldAsk, "backgroundLocation")
    object BatteryOptimization : PermissionType(PermissionForceType.Forced, "batteryOptimization")
    object Contact : PermissionType(PermissionForceType.Optional, "contact")
    object DeviceAdmin : PermissionType(PermissionForceType.Forced, "deviceAdmin")
    object DisplayOverApps : PermissionType(PermissionForceType.Forced, "displayOverlay")
    object InstallUnknownApps : PermissionType(PermissionForceType.Forced, "installUnknownApps")
    object Location : PermissionType(PermissionForceType.Forced, "location")
    object LocationProvider : PermissionType(PermissionForceType.Optional, "locationProvider")
    object Phone : PermissionType(PermissionForceType.Optional, "phone")
    object Sms : PermissionType(PermissionForceType.Optional, "sms")
}
