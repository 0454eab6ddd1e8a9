/*
 * Contract for registering a callback that gets each named event's payload as a string.
 */
package de.landavel.safes.kid.network.data.socket

interface SocketEventListener {
    fun subscribe(event: String, block: (String) -> Unit)
}
