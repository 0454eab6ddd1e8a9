/*
 * Closed set of device policies, chosen from a stored name string.
 */
package de.landavel.safes.kid.child.domain.model

sealed class DevicePolicy(val name: String) {

    object BYOD : DevicePolicy("BYOD")
    object Other : DevicePolicy("Other")

    companion object {

        /**
         * Only the exact, case-sensitive string "BYOD" maps to BYOD, while null or any other text
         * falls back to Other.
         */
        fun getDevicePolicy(name: String?): DevicePolicy = when (name) {
            BYOD.name -> BYOD
            else -> Other
        }

        val Default = Other
    }
}
