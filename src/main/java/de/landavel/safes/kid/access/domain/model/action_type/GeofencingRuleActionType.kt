package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for geofencing-related operations.
 * These action types handle location-based rules and reporting.
 */
sealed class GeofencingRuleActionType(val name: String) {
    /**
     * Nothing checks that the strings stay distinct across objects; two could share one.
     */
    data object GetRule : GeofencingRuleActionType("get_geofencing_rule")
    data object SendReport : GeofencingRuleActionType("send_geofencing_report")
}
