/*
 * Holds three boolean flags for safe search as an immutable data class that compares by value.
 */
package de.landavel.safes.kid.access.domain.model.access

data class SafeSearchAccess(
    val featureAccess: Boolean,
    val sendReport: Boolean,
    val getRule: Boolean,
) {
    companion object {
        /**
         * Shared preset with every flag set to false.
         */
        val defaultSafeSearchAccess = SafeSearchAccess(
            featureAccess = false,
            sendReport = false,
            getRule = false,
        )
    }
}
