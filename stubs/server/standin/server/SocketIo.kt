// Stand-in for the app's own server (the server that commands the child devices; it is not
// rebuilt). This file is its Socket.IO side: the smallest part of Engine.IO 4 / Socket.IO 5 that the
// app's client (io.socket:socket.io-client 2.x, websocket transport only, default namespace, text
// packets) needs: handshake, auth {token} on CONNECT, ping/pong, events both ways and acks.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** An event the app emitted to the server. */
data class ClientEvent(val clientSid: String, val event: String, val args: List<JsonElement>, val at: Long)

/** An acknowledgement the app sent for an event the stand-in emitted. */
data class ClientAck(val clientSid: String, val event: String, val args: List<JsonElement>, val at: Long)

/** A connected (or once connected) Socket.IO client. */
class SocketClient internal constructor(
    internal val ws: WebSocket,
    val engineSid: String,
) {
    @Volatile var sid: String? = null; internal set
    @Volatile var token: String? = null; internal set
    @Volatile var connected: Boolean = false; internal set
    internal var pingTask: ScheduledFuture<*>? = null
    internal val pendingAcks = ConcurrentHashMap<Int, Pair<String, (List<JsonElement>) -> Unit>>()
}

internal class SocketIoEndpoint(
    private val gson: Gson,
    private val scheduler: ScheduledExecutorService,
    /** Says whether a token may connect. */
    private val authorize: (String?) -> Boolean,
    private val pingIntervalMs: Long = 25_000,
    private val pingTimeoutMs: Long = 20_000,
) {
    val clients = CopyOnWriteArrayList<SocketClient>()
    val received = CopyOnWriteArrayList<ClientEvent>()
    val acks = CopyOnWriteArrayList<ClientAck>()
    val rejected = AtomicInteger()
    private val ackIds = AtomicInteger()
    private val lock = ReentrantLock()
    private val changed = lock.newCondition()

    fun listener(): WebSocketListener = object : WebSocketListener() {
        private var client: SocketClient? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val c = SocketClient(webSocket, newId())
            client = c
            clients += c
            // Engine.IO OPEN: the transport is already websocket, so no upgrades.
            val open = mapOf("sid" to c.engineSid, "upgrades" to emptyList<String>(),
                "pingInterval" to pingIntervalMs, "pingTimeout" to pingTimeoutMs, "maxPayload" to 1_000_000)
            webSocket.send("0" + gson.toJson(open))
            c.pingTask = scheduler.scheduleAtFixedRate({ runCatching { webSocket.send("2") } },
                pingIntervalMs, pingIntervalMs, TimeUnit.MILLISECONDS)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val c = client ?: return
            if (text.isEmpty()) return
            when (text[0]) {
                '2' -> webSocket.send("3" + text.substring(1)) // ping from client: pong
                '3' -> Unit // pong
                '1' -> close(c, 1000)
                '4' -> onSocketIoPacket(c, text.substring(1))
                else -> Unit
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            client?.let { gone(it) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { client?.let { gone(it) } }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { client?.let { gone(it) } }
    }

    private fun onSocketIoPacket(c: SocketClient, packet: String) {
        if (packet.isEmpty()) return
        val type = packet[0]
        var rest = packet.substring(1)
        // Namespace: only "/" is served; a packet for another one is answered with CONNECT_ERROR.
        if (rest.startsWith("/")) {
            val comma = rest.indexOf(',')
            val nsp = if (comma < 0) rest else rest.substring(0, comma)
            if (nsp != "/") {
                c.ws.send("44$nsp," + gson.toJson(mapOf("message" to "Invalid namespace")))
                return
            }
            rest = if (comma < 0) "" else rest.substring(comma + 1)
        }
        var digits = 0
        while (digits < rest.length && rest[digits].isDigit()) digits++
        val id = if (digits > 0) rest.substring(0, digits).toInt() else null
        val data: JsonElement? = rest.substring(digits).takeIf { it.isNotBlank() }
            ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        when (type) {
            '0' -> { // CONNECT with auth
                val token = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("token")
                    ?.takeIf { it.isJsonPrimitive }?.asString
                c.token = token
                if (authorize(token)) {
                    c.sid = newId()
                    c.connected = true
                    c.ws.send("40" + gson.toJson(mapOf("sid" to c.sid)))
                    signal()
                } else {
                    rejected.incrementAndGet()
                    // The app reads every packet as {message, status}; 401 ends its session, as
                    // an HTTP 401 does.
                    c.ws.send("44" + gson.toJson(mapOf("message" to "Unauthorized", "status" to 401)))
                    signal()
                }
            }
            '1' -> { c.connected = false } // DISCONNECT
            '2' -> { // EVENT
                val arr = data?.takeIf { it.isJsonArray }?.asJsonArray ?: return
                if (!c.connected || arr.size() == 0) return
                val event = arr[0].asString
                received += ClientEvent(c.sid ?: "", event, arr.drop(1), System.currentTimeMillis())
                if (id != null) c.ws.send("43$id[]")
                signal()
            }
            '3' -> { // ACK of an event we emitted
                val pending = id?.let { c.pendingAcks.remove(it) } ?: return
                val args = data?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
                acks += ClientAck(c.sid ?: "", pending.first, args, System.currentTimeMillis())
                pending.second(args)
                signal()
            }
        }
    }

    /** Sends the event to every connected client; returns how many got it. */
    fun emit(event: String, payload: Any?, onAck: ((List<JsonElement>) -> Unit)?): Int {
        val arr = JsonArray()
        arr.add(event)
        if (payload != null) arr.add(payload as? JsonElement ?: gson.toJsonTree(payload))
        var sent = 0
        for (c in clients) {
            if (!c.connected) continue
            val ackId = ackIds.incrementAndGet()
            // Each emit asks for an ack (the app answers {"status":"ok"}), so a run can see that
            // the app received it.
            c.pendingAcks[ackId] = event to (onAck ?: {})
            if (c.ws.send("42$ackId" + gson.toJson(arr))) sent++
        }
        return sent
    }

    fun connectedCount(): Int = clients.count { it.connected }

    fun awaitCondition(timeoutMs: Long, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        lock.withLock {
            while (!cond()) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) return false
                changed.await(minOf(left, 100), TimeUnit.MILLISECONDS)
            }
        }
        return true
    }

    private fun signal() = lock.withLock { changed.signalAll() }

    /** Closes every client (the app's client then reconnects by itself). */
    fun disconnectAll() {
        for (c in clients) {
            if (c.connected) runCatching { c.ws.send("41") }
            close(c, 1000)
        }
    }

    private fun close(c: SocketClient, code: Int) {
        runCatching { c.ws.close(code, null) }
        gone(c)
    }

    private fun gone(c: SocketClient) {
        c.connected = false
        c.pingTask?.cancel(false)
        clients.remove(c)
        signal()
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(20)
}
