/*
 * Contract for sending a named event with a string payload over the socket.
 */
package de.landavel.safes.kid.network.data.socket

interface SocketEventEmitter {
    fun emit(event: String, payload: String)
}
