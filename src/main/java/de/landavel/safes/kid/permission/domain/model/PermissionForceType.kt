/*
 * Classifies each PermissionType as Forced, ShouldAsk or Optional.
 */
package de.landavel.safes.kid.permission.domain.model

sealed class PermissionForceType {
    object Forced : PermissionForceType()
    object ShouldAsk : PermissionForceType()
    object Optional : PermissionForceType()
}
