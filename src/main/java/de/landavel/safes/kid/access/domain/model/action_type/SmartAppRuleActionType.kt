package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for smart app rule management operations.
 * These action types handle application rules and app usage reports.
 */
sealed class SmartAppRuleActionType(val name: String) {
    /**
     * The report string is send_app_usage_report, not a smart_app_rule form.
     */
    data object GetRule : SmartAppRuleActionType("get_smart_app_rule_rule")
    data object SendReport : SmartAppRuleActionType("send_app_usage_report")
}
