/*
 * Repository exposing a nullable local IP lookup and socket initialize, disconnect and terminate
 * operations.
 */
package de.landavel.safes.kid.network.domain.repository

interface NetworkRepository {
    fun getDeviceLocalIpAddress(): String?

    fun terminateSocket()
    fun initializeSocket(url: String, token: String)
    fun disconnectSocket()
}
