/*
 * Contract for adding and removing NetworkCallback listeners on a network manager.
 */
package de.landavel.safes.kid.network.domain.manager

interface AndroidNetworkManager {

    fun registerCallback(callback: NetworkCallback)

    fun unregisterCallback(callback: NetworkCallback)
}
