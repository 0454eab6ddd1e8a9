/*
 * Builds the relative request path that reports a setup state name.
 */
package de.landavel.safes.kid.permission.data.remote

internal object PermissionApi {
    fun setupState(state: String) = "initialization/$state"
}
