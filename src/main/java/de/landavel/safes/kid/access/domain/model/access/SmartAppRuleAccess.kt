/*
 * Holds three boolean flags for smart app rules as an immutable data class that compares by value.
 */
package de.landavel.safes.kid.access.domain.model.access

data class SmartAppRuleAccess(
    val featureAccess: Boolean,
    val sendReport: Boolean,
    val getRule: Boolean,
) {
    companion object {
        /**
         * Shared preset with every flag set to false.
         */
        val defaultSmartAppRuleAccess = SmartAppRuleAccess(
            featureAccess = false,
            sendReport = false,
            getRule = false,
        )
    }
}
