/*
 * Wraps a block of subscribe calls that runs later with a SocketEventListener as receiver.
 */
package de.landavel.safes.kid.network.data.socket

class SocketEventHandler(val block: SocketEventListener.() -> Unit)
