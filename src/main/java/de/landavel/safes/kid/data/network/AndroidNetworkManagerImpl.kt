/*
 * Adapts the domain AndroidNetworkManager interface to AndroidNetworkStateManager by passing each
 * register and unregister call straight through.
 */
package de.landavel.safes.kid.data.network

import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.NetworkCallback

import javax.inject.Inject

class AndroidNetworkManagerImpl @Inject constructor(
    private val androidNetworkStateManager: AndroidNetworkStateManager
) : AndroidNetworkManager {

    override fun registerCallback(callback: NetworkCallback) {
        // runCatching discards any exception from the delegate, so a failed registration is silent
        // and the caller gets no signal.
        runCatching {
            androidNetworkStateManager.registerCallback(callback)
        }
    }

    override fun unregisterCallback(callback: NetworkCallback) {
        runCatching {
            androidNetworkStateManager.unregisterCallback(callback)
        }
    }
}
