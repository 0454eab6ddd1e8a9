/*
 * Groups permission states, keeping location's state separate and possibly absent.
 */
package de.landavel.safes.kid.permission.domain.model

data class PermissionInfo(
    val permissions: List<PermissionState>,
    val locationPermission: PermissionState?
)
