/*
 * Maps rule-type strings to a fixed set of singleton types, and getType falls back to NoRule for
 * null or unrecognized names.
 */
package de.landavel.safes.kid.smart_screen.domain.model

sealed class SmartAppRuleType(val name: String) {

    object AlwaysBlocked : SmartAppRuleType("BLACK_LIST")
    object AlwaysAllowed : SmartAppRuleType("WHITE_LIST")
    object HasRule : SmartAppRuleType("RULED")
    object NoRule : SmartAppRuleType("NO_RULE")

    companion object {
        /**
         * Matching is case-sensitive: "WHITE_LIST" gives AlwaysAllowed, but "white_list" or null
         * gives NoRule.
         */
        fun getType(name: String?): SmartAppRuleType {
            return when (name) {
                AlwaysBlocked.name -> AlwaysBlocked
                AlwaysAllowed.name -> AlwaysAllowed
                HasRule.name -> HasRule
                NoRule.name -> NoRule
                else -> NoRule
            }
        }
    }
}
