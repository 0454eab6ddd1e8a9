package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for battery monitoring operations.
 * These action types handle battery status reporting.
 */
sealed class BatteryActionType(val name: String) {
    /**
     * This is the only subclass, so a when over BatteryActionType needs just this branch.
     */
    data object SendReport : BatteryActionType("send_battery")
}
