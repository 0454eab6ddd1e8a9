package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for safe search protection operations.
 * These action types handle safe search filtering rules and monitoring reports.
 */
sealed class SafeSearchActionType(val name: String) {
    /**
     * GetRule and SendReport recur in other sealed types; qualify them by the outer class.
     */
    data object GetRule : SafeSearchActionType("get_safe_search_rule")
    data object SendReport : SafeSearchActionType("send_safe_search_report")
}
