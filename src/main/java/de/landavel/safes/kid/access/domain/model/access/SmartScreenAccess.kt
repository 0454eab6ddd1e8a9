/*
 * Holds two boolean flags for smart screen as an immutable data class that compares by value.
 */
package de.landavel.safes.kid.access.domain.model.access

data class SmartScreenAccess(
    val featureAccess: Boolean,
    val getRule: Boolean,
) {
    companion object {
        /**
         * Shared preset with both flags set to false.
         */
        val defaultSmartScreenAccess = SmartScreenAccess(
            featureAccess = false,
            getRule = false,
        )
    }
}
