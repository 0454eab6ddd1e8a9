package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for AMT rule operations.
 * These action types handle rule retrieval and reporting.
 */
sealed class AmtRuleActionType(val name: String) {
    /**
     * Kotlin's toString for a data object gives its own name, such as GetRule; the string passed
     * here is only in name.
     */
    data object GetRule : AmtRuleActionType("get_amt_rule")
    data object SendReport : AmtRuleActionType("send_amt_report")
}
