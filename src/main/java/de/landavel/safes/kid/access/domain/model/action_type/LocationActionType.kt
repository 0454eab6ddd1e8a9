package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for location-related operations.
 * These action types handle location reporting.
 */
sealed class LocationActionType(val name: String) {
    /**
     * Code matching by name must use exactly "location", not a send_ form.
     */
    data object SendReport: LocationActionType("location")
}
