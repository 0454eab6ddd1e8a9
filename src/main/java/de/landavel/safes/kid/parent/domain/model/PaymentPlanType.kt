/*
 * Maps plan-type strings onto two fixed plans and answers whether a string means premium.
 */
package de.landavel.safes.kid.parent.domain.model

sealed class PaymentPlanType(val value: String) {
    object Premium : PaymentPlanType("premium")
    object Freemium : PaymentPlanType("freemium")

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown value such as "Premium" falls back
         * to Freemium.
         */
        fun getType(value: String): PaymentPlanType {
            return when {
                value == Premium.value -> Premium
                value == Freemium.value -> Freemium
                else -> Freemium
            }
        }
        fun getIsPremium(value: String) = getType(value) == Premium
    }
}
