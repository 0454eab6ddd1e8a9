/*
 * Socket control contract: init takes a URL and token, and connect, disconnect and terminate
 * control the connection.
 */
package de.landavel.safes.kid.network.domain.manager

interface SocketManager {

    fun init(url: String, token: String)

    fun connect()

    fun disconnect()

    fun terminate()
}
