/*
 * Holds three permission flags for the AmtRule feature, and defaultAmtRuleAccess sets every flag
 * to false, including featureAccess.
 */
package de.landavel.safes.kid.access.domain.model.access

data class AmtRuleAccess(
    val featureAccess: Boolean,
    val sendReport: Boolean,
    val getRule: Boolean,
) {
    companion object {
        val defaultAmtRuleAccess = AmtRuleAccess(
            featureAccess = false,
            sendReport = false,
            getRule = false,
        )
    }
}
