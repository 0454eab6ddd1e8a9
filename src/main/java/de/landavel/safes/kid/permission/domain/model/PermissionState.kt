/*
 * Pairs one PermissionType with whether it is currently granted.
 */
package de.landavel.safes.kid.permission.domain.model

data class PermissionState(
    val type: PermissionType,
    val granted: Boolean
)
