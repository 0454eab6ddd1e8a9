/*
 * Finds the device's local IPv4 address and forwards socket lifecycle calls unchanged to the
 * injected SocketManager, keeping no state of its own.
 */
package de.landavel.safes.kid.network.data.repository

import de.landavel.safes.kid.network.domain.manager.SocketManager
import de.landavel.safes.kid.network.domain.repository.NetworkRepository

import java.net.NetworkInterface
import java.util.Collections

import javax.inject.Inject

class NetworkRepositoryImpl @Inject constructor(
    private val socketManager: SocketManager,
) : NetworkRepository {
    /**
     * Returns the first non-loopback IPv4 address found, scanning interfaces in enumeration order.
     * An empty enumeration or any thrown error gives null.
     */
    override fun getDeviceLocalIpAddress(): String? {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            interfaces.forEach {
                val addresses = Collections.list(it.inetAddresses)
                addresses.forEach { address ->
                    if (!address.isLoopbackAddress) {
                        val ip = address.hostAddress
                        val isIPv4 = (ip?.indexOf(":") ?: -1) < 0
                        if (isIPv4) return address.hostAddress
                    }
                }
            }
        } catch (ignore: Throwable) {
        }
        return null
    }

    override fun initializeSocket(url: String, token: String) {
        socketManager.init(url, token)
    }

    override fun terminateSocket() {
        socketManager.terminate()
    }

    override fun disconnectSocket() {
        socketManager.disconnect()
    }
}
