/*
 * Tracks which networks the system reports as available and turns those reports into connect and
 * disconnect calls on every listener in its list. onAvailable adds a network and notifies. onLost
 * removes it and notifies only once the set is empty. onUnavailable notifies unconditionally. The
 * companion supplies a request for Wi-Fi, cellular or VPN internet networks, plus two checks that
 * accept the same three transport kinds.
 */
package de.landavel.safes.kid.data.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest

import de.landavel.safes.kid.network.domain.manager.NetworkCallback

/**
 * Forwards system connectivity events to registered NetworkCallback listeners. onAvailable maps to
 * onConnect, while onLost of the last available network and onUnavailable map to onDisconnect.
 */
class AndroidNetworkStateManager : ConnectivityManager.NetworkCallback() {

    /**
     * This is a list, not a set: registering the same listener twice makes it fire twice, and each
     * unregister removes one occurrence.
     */
    private val callbacks: MutableList<NetworkCallback> = mutableListOf()

    /**
     * Holds the networks that are currently available; a duplicate onAvailable for the same
     * network adds nothing.
     */
    private val availableNetworks: MutableSet<Network> = mutableSetOf()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        availableNetworks += network
        // Every onAvailable notifies, so a second network coming up sends onConnect again while
        // the device is already connected.
        callbacks.forEach { it.onConnect() }
        logNetwork("Available $network")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        availableNetworks -= network
        // With Wi-Fi and cellular both up, losing one leaves the device connected.
        if (availableNetworks.isEmpty()) callbacks.forEach { it.onDisconnect() }
        logNetwork("Lost $network")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        // This does not consult availableNetworks, so listeners get onDisconnect here even if the
        // set still holds entries.
        callbacks.forEach { it.onDisconnect() }
        logNetwork("Unavailable")
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        logNetwork("Changed $network")
    }

    private fun logNetwork(message: String) {
        println("Network: $message")
    }

    fun registerCallback(callback: NetworkCallback) {
        callbacks += callback
    }

    fun unregisterCallback(callback: NetworkCallback) {
        callbacks -= callback
    }

    companion object {

        /**
         * As a getter, it builds a new NetworkRequest on each access; when several transport types
         * are added, a network matches if it has any one of them.
         */
        val networkRequest: NetworkRequest
            get() = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build()

        fun isNetworkEnabled(networkCapabilities: NetworkCapabilities): Boolean {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }

        @Suppress("DEPRECATION")
        fun isNetworkEnabled(networkInfo: NetworkInfo): Boolean {
            return when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_WIFI,
                ConnectivityManager.TYPE_VPN,
                -> true

                else -> false
            }
        }
    }
}
