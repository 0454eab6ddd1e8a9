package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for smart screen related operations.
 * These actions are used for retrieving smart screen rules.
 */
sealed class SmartScreenActionType(val name: String) {
    /**
     * There is no report action here, so a when over this type has one branch.
     */
    data object GetRule : SmartScreenActionType("get_smart_screen_rule")
}
