/*
 * Wraps one status string as an immutable response value.
 */
package de.landavel.safes.kid.chromebook.device.server.model

data class PingResponse(val status: String)
