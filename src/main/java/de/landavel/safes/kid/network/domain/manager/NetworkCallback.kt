/*
 * Listener with two notifications, one for connect and one for disconnect.
 */
package de.landavel.safes.kid.network.domain.manager

interface NetworkCallback {

    fun onConnect()

    fun onDisconnect()
}
