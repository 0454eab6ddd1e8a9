/*
 * Holds a location update interval and distance read from a remote response.
 */
package de.landavel.safes.kid.child.data.remote.model

data class ChildLocationConfigResponse(
    val interval: Long,
    val distance: Int
)
