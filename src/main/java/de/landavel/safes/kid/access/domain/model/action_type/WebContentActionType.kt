package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for web content protection operations.
 * These action types handle web filtering rules and monitoring reports.
 */
sealed class WebContentActionType(val name: String) {
    /**
     * Changing a string here changes what every lookup by name sees, with no compile error.
     */
    data object GetRule : WebContentActionType("get_web_content_rule")
    data object SendReport : WebContentActionType("send_web_content_report")
}
