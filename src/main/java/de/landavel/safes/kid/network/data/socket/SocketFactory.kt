/*
 * Owns the Socket.IO connection, wires server events to the registered handlers and follows
 * network availability. init must run first: it builds the socket, attaches logging and packet
 * hooks, runs the handler's subscriptions and only then connects, so no event arrives before its
 * handler exists. Before init and after terminate, the socket is null and every call is a silent
 * no-op. Each received packet is also checked for a session-ending status.
 */
package de.landavel.safes.kid.network.data.socket

import de.landavel.safes.kid.base.util.JsonUtil
import de.landavel.safes.kid.network.domain.SessionTerminationHandler
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.NetworkCallback
import de.landavel.safes.kid.network.domain.manager.SocketManager
import de.landavel.safes.kid.network.domain.model.SessionTermination

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.parser.Packet

import org.json.JSONObject

class SocketFactory(
    private val eventHandler: SocketEventHandler,
    private val sessionTerminationHandler: SessionTerminationHandler,
    androidNetworkManager: AndroidNetworkManager,
) : SocketManager, SocketEventEmitter, SocketEventListener, NetworkCallback {
    /**
     * Null before init and after terminate. Every use goes through safe access and does nothing
     * while it is null.
     */
    private var socket: Socket? = null

    /**
     * Registered at construction, so network changes arrive even before init, when they only reach
     * a null socket.
     */
    init {
        androidNetworkManager.registerCallback(this)
    }

    override fun init(url: String, token: String) {
        socket = createSocket(url, token)
        subscribeToGeneralEvent()
        // Needs the socket created above; otherwise each socket?.on would register nothing.
        eventHandler.block(this)
        connect()
    }

    /**
     * Drops the socket after disconnecting, so reconnecting later needs a fresh init with URL and
     * token.
     */
    override fun terminate() {
        socket?.disconnect()
        socket = null
    }

    override fun subscribe(event: String, block: (String) -> Unit) {
        logSocket("SubscribedTo: $event")
        // The handler gets the first argument as text, or "" when there are none. runCatching
        // below also guards args.last(), which throws on an empty argument list.
        socket?.on(event) { args ->
            block(if (args.isNotEmpty()) args[0].toString() else "")
            // Acknowledge the event when the server expects it
            runCatching { (args.last() as? Ack)?.call(AckMessage) }
        }
    }

    override fun emit(event: String, payload: String) {
        socket?.emit(event, payload)
    }

    override fun connect() {
        socket?.connect()
    }

    override fun disconnect() {
        socket?.disconnect()
    }

    override fun onConnect() {
        logSocket("Network Available")
        connect()
    }

    override fun onDisconnect() {
        logSocket("Network Not Available")
        disconnect()
    }

    private fun subscribeToGeneralEvent() {
        socket?.io()?.on(Manager.EVENT_OPEN) {
            logSocket("Opened")
        }
        socket?.io()?.on(Manager.EVENT_CLOSE) {
            logSocket("Closed")
        }
        socket?.on(Socket.EVENT_CONNECT_ERROR) {
            logSocket(getErrorString(it))
        }
        socket?.io()?.on(Manager.EVENT_ERROR) {
            logSocket("Error: ${getErrorString(it)}")
        }
        socket?.io()?.on(Manager.EVENT_RECONNECT_FAILED) {
            logSocket("Reconnect fail: ${getErrorString(it)}")
            // Tries again once the manager's own retries have given up.
            socket?.connect()
        }
        socket?.io()?.on(Manager.EVENT_RECONNECT_ATTEMPT) {
            logSocket("Reconnect attempt")
        }
        socket?.io()?.on(Manager.EVENT_PACKET) {
            logSocket("Packet: ${getPacketString(it)}")
            handlePossibleSessionTermination(it)
        }
    }

    /**
     * Parses the first packet's data as a SessionTermination. A parsed status of 800 or 401 calls
     * terminateSession. Unparseable data becomes null and is ignored, and any other error,
     * including one thrown by the handler, is swallowed.
     */
    private fun handlePossibleSessionTermination(args: Array<out Any>) {
        try {
            val packet = args.firstOrNull() as? Packet<*>
            val data = packet?.data?.let {
                runCatching {
                    JsonUtil.gson.fromJson(it.toString(), SessionTermination::class.java)
                }.getOrElse { null }
            }
            if (data?.status == SessionTerminationCode || data?.status == UnauthorizedCode) sessionTerminationHandler.terminateSession()
        } catch (throwable: Throwable) {
        }
    }

    private fun logSocket(message: String) {
        println("Socket: $message")
    }

    /**
     * Keeps only Throwable messages. Other arguments are dropped, so the result can be an empty
     * string.
     */
    private fun getErrorString(errors: Array<out Any>): String {
        return errors.mapNotNull { (it as? Throwable)?.message }.joinToString(" - ")
    }

    private fun getPacketString(packets: Array<out Any>): String {
        return packets.map {
            val packet = it as? Packet<*>
            packet?.data.toString()
        }.joinToString(" - ")
    }

    companion object {
        private const val UnauthorizedCode = 401
        private const val SessionTerminationCode = 800
        private val AckMessage = JSONObject(mapOf("status" to "ok"))

        private fun createSocket(url: String, accessToken: String): Socket {
            return IO.socket(url, createNewSocketOptions(accessToken))
        }

        /**
         * Uses the websocket transport only and retries without a practical limit. Delays start
         * near 2000 ms, vary randomly by up to half and never exceed 5000 ms.
         */
        private fun createNewSocketOptions(accessToken: String) = IO.Options().apply {
            transports = arrayOf("websocket")
            reconnection = true
            reconnectionDelay = 2000
            reconnectionDelayMax = 5000
            reconnectionAttempts = Int.MAX_VALUE
            auth = mapOf("token" to accessToken)
            path = "/socket.io/v2"
            randomizationFactor = 0.5
        }
    }
}
