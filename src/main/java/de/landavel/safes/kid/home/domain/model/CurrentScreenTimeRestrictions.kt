/*
 * Wraps the restriction type that the home screen currently reports.
 */
package de.landavel.safes.kid.home.domain.model

data class CurrentScreenTimeRestrictions(
    val type: CurrentSmartScreenRestrictionType,
)
