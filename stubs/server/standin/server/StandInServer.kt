// Stand-in for the app's own server: the REST API (backend.example, api.example, family-api.example,
// school-api.example) and the Socket.IO server (wss://api.example, path /socket.io/v2) that command
// the child devices. That server is not rebuilt; this is a small in-process test double for runs and
// tests. It answers every path the app calls from the StandInState it is given and from what the app
// sent, records every report the app sends, serves the download files (with Range), and emits socket
// events on request. It listens with TLS (self-signed certificate for those host names, see
// make-certs.sh) on 127.0.0.1:443; a JVM hosts file points the host names here (see README.md).
//
// Paths are taken relative to /api/v2/children/ (or /api/v1/, the family/school base):
//   POST auth/pair            {paircode, platform, agent_id, device_name} -> {token}; unknown code -> 404
//   POST verify-pincode       {pincode} -> {is_verified}
//   GET  me, my-parent (and children/my-parent), subscription, config
//   GET  rule/smart-screen, rule/smart-app-rule, rule/web-content, rule/safe-search, rule/geofencing, rule/amt
//   GET  offline-db-link, versionman/db?type=&version=, versionman/app?platform=&version= (no auth)
//   GET|POST messaging/generate-token -> {token: "pnstub.…"}; GET messaging/get-all-members,
//        messaging/check-channel-exist/pv/{id}, messaging/channel/time-token; POST messaging/start-new-chat,
//        messaging/channel/time-token
//   PATCH protection/{state}, initialization/{state}; PUT push-notification-token; POST children/fcm
//   POST device-app/sync/init|install, DELETE device-app/sync/uninstall[/pk], POST children/device-apps/sync-apps
//   POST report/… and any other write: recorded under its path and answered 200
//   GET  /files/<name>: the files of the state (offline-database zips, update APK), Range supported
// Every path except auth/pair, versionman/app and /files needs "Authorization: Bearer <token>" with a
// token that auth/pair handed out (else 401).
package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** A request the app sent with a body or a writing method, recorded under its relative path. */
data class Report(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: String,
    /** The body parsed as JSON, or null when it isn't JSON. */
    val json: JsonElement?,
    val deviceId: String?,
    val at: Long,
)

/** One line per request served. */
data class RequestLine(val method: String, val path: String, val status: Int, val at: Long)

/** Socket.IO event names the app listens to. */
object SocketEvents {
    const val UPDATE_RULES = "update_rules"
    const val LIVE_LOCATION = "live_location"
    const val SESSION_TERMINATION = "session_termination"
    const val INSTANT_BLOCK_STATUS = "instant_block_status"
    const val UPDATE_PUBNUB_CHANNELS = "update_pubnub_channels"
    const val WEB_CONTENT_DB = "web_content_db"
    const val WEB_CONTENT_RULE = "web_content_rule"
    const val SAFE_SEARCH_RULE = "safe_search_rule"
    const val SAFE_SEARCH_DB = "safe_search_db"
    const val CHILD_RESTRICTION = "child_restriction"
}

class StandInServer private constructor(val state: StandInState) {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val web = MockWebServer()
    private val scheduler = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "stand-in-socket-ping").apply { isDaemon = true }
    }
    private val socketIo = SocketIoEndpoint(gson, scheduler, authorize = { token ->
        token != null && withState { deviceFor(token) } != null
    })
    private val recorded = ConcurrentHashMap<String, CopyOnWriteArrayList<Report>>()
    private val recordLock = ReentrantLock()
    private val recordedOne = recordLock.newCondition()
    private val log = CopyOnWriteArrayList<RequestLine>()

    val port: Int get() = web.port

    // ---------------------------------------------------------------- start / stop

    companion object {
        const val DEFAULT_PASSWORD = "changeit"

        /**
         * Starts the stand-in on [bindAddress]:[port] with TLS from the PKCS12 key store at
         * [keyStorePath] (default: system property standin.keystore, else
         * target/standin-certs/server.p12 under the working directory).
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            state: StandInState,
            port: Int = Integer.getInteger("standin.port", 443),
            bindAddress: String = System.getProperty("standin.bind", "127.0.0.1"),
            keyStorePath: String? = null,
            keyStorePassword: String = System.getProperty("standin.keystore.password", DEFAULT_PASSWORD),
        ): StandInServer {
            val server = StandInServer(state)
            server.web.useHttps(sslContext(keyStorePath ?: defaultKeyStorePath(), keyStorePassword).socketFactory, false)
            server.web.protocols = listOf(Protocol.HTTP_1_1)
            server.web.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = server.handle(request)
            }
            try {
                server.web.start(InetAddress.getByName(bindAddress), port)
            } catch (e: java.net.BindException) {
                server.scheduler.shutdownNow()
                throw IllegalStateException("stand-in server cannot bind $bindAddress:$port (${e.message}); " +
                    "port 443 needs root or CAP_NET_BIND_SERVICE", e)
            }
            return server
        }

        fun defaultKeyStorePath(): String =
            System.getProperty("standin.keystore") ?: File("target/standin-certs/server.p12").absolutePath

        private fun sslContext(path: String, password: String): SSLContext {
            val file = File(path)
            require(file.isFile) { "stand-in key store $path is missing: run stubs/server/make-certs.sh first" }
            val ks = KeyStore.getInstance("PKCS12")
            FileInputStream(file).use { ks.load(it, password.toCharArray()) }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(ks, password.toCharArray())
            // The first provider's TLS (Conscrypt under Robolectric): the JDK's SunJSSE fails there,
            // its EC set-up going through Conscrypt's key factory.
            val ctx = SSLContext.getInstance("TLS")
            ctx.init(kmf.keyManagers, null, null)
            return ctx
        }
    }

    fun stop() {
        runCatching { socketIo.disconnectAll() }
        runCatching { web.shutdown() }
        scheduler.shutdownNow()
    }

    /** Runs [block] on the state under the lock the server answers with. */
    fun <T> withState(block: StandInState.() -> T): T = synchronized(state) { state.block() }

    // ---------------------------------------------------------------- what the app sent

    /** Reports recorded under [path] (relative, e.g. "report/battery", "protection/Active"). */
    fun reports(path: String): List<Report> = recorded[path.trim('/')]?.toList() ?: emptyList()

    /** Every recorded report, by path. */
    fun reports(): Map<String, List<Report>> = recorded.mapValues { it.value.toList() }

    /** Reports whose path starts with [prefix] (e.g. "protection/"). */
    fun reportsUnder(prefix: String): List<Report> =
        recorded.filterKeys { it.startsWith(prefix.trimStart('/')) }.values.flatten().sortedBy { it.at }

    /** Waits until a report under [path] arrives (or returns the newest one already there). */
    fun awaitReport(path: String, timeoutMs: Long = 10_000): Report? {
        val end = System.currentTimeMillis() + timeoutMs
        recordLock.withLock {
            while (true) {
                reports(path).lastOrNull()?.let { return it }
                val left = end - System.currentTimeMillis()
                if (left <= 0) return null
                recordedOne.await(minOf(left, 100), TimeUnit.MILLISECONDS)
            }
        }
    }

    val requestLog: List<RequestLine> get() = log.toList()

    fun clearRecords() {
        recorded.clear()
        log.clear()
        socketIo.received.clear()
        socketIo.acks.clear()
    }

    // ---------------------------------------------------------------- socket

    /**
     * Emits [event] with [payload] (a JsonElement, a String, or any object Gson writes) to every
     * connected client, asking each for an ack. Returns the number of clients it went to.
     */
    @JvmOverloads
    fun emit(event: String, payload: Any? = null, onAck: ((List<JsonElement>) -> Unit)? = null): Int =
        socketIo.emit(event, payload, onAck)

    /** Emits and waits for the first client's ack; null when nobody acked within [timeoutMs]. */
    fun emitAndAwaitAck(event: String, payload: Any? = null, timeoutMs: Long = 10_000): List<JsonElement>? {
        var got: List<JsonElement>? = null
        if (emit(event, payload) { args -> synchronized(this) { if (got == null) got = args } } == 0) return null
        socketIo.awaitCondition(timeoutMs) { synchronized(this) { got != null } }
        return synchronized(this) { got }
    }

    fun socketClients(): Int = socketIo.connectedCount()

    fun awaitSocketClient(timeoutMs: Long = 10_000): Boolean =
        socketIo.awaitCondition(timeoutMs) { socketIo.connectedCount() > 0 }

    /** Events the app emitted. */
    val socketEvents: List<ClientEvent> get() = socketIo.received.toList()

    /** Acks the app sent for emitted events. */
    val socketAcks: List<ClientAck> get() = socketIo.acks.toList()

    /** Socket connections refused for a wrong or missing token. */
    val socketRejections: Int get() = socketIo.rejected.get()

    fun awaitSocketRejection(timeoutMs: Long = 10_000): Boolean =
        socketIo.awaitCondition(timeoutMs) { socketIo.rejected.get() > 0 }

    /** Closes all socket connections (the app's client reconnects by itself). */
    fun disconnectSockets() = socketIo.disconnectAll()

    /** Sets the child's instant block in the state and tells the app (instant_block_status {is_active}). */
    fun setInstantBlock(active: Boolean): Int {
        withState { child.isInstantBlockActivated = active }
        return emit(SocketEvents.INSTANT_BLOCK_STATUS, mapOf("is_active" to active))
    }

    /** Sets the child's restriction in the state and tells the app (child_restriction {is_block}). */
    fun setChildRestriction(blocked: Boolean): Int {
        withState { child.isBlock = blocked }
        return emit(SocketEvents.CHILD_RESTRICTION, mapOf("is_block" to blocked))
    }

    /** Grants [channel] with [rights] and tells the app (update_pubnub_channels {channel_name}). */
    fun addPubnubChannel(channel: String, rights: Int): Int {
        withState { pubnubChannels[channel] = rights }
        return emit(SocketEvents.UPDATE_PUBNUB_CHANNELS, mapOf("channel_name" to channel))
    }

    /** Tells the app its session ended (session_termination {message, status: 800}) and revokes its tokens. */
    fun terminateSession(message: String = "Session terminated"): Int {
        val sent = emit(SocketEvents.SESSION_TERMINATION, mapOf("message" to message, "status" to 800))
        revokeTokens()
        return sent
    }

    /** Makes every token handed out so far invalid (REST then answers 401, the socket refuses it). */
    fun revokeTokens() = withState { devices.forEach { it.valid = false } }

    // ---------------------------------------------------------------- HTTP

    private fun handle(request: RecordedRequest): MockResponse {
        val url = ("https://stand-in" + (request.path ?: "/")).toHttpUrl()
        val segments = url.pathSegments
        val method = request.method ?: "GET"
        val response = try {
            when {
                segments.size >= 2 && segments[0] == "socket.io" && segments[1] == "v2" -> socketUpgrade(url)
                segments.firstOrNull() == "files" && segments.size == 2 -> file(segments[1], request)
                else -> {
                    val rel = relativePath(segments)
                    if (rel == null) json(404, error("Not found", 404))
                    else api(method, rel, url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }, request)
                }
            }
        } catch (t: Throwable) {
            json(500, error("Stand-in error: ${t.message}", 500))
        }
        log += RequestLine(method, url.encodedPath, response.status.split(' ').getOrNull(1)?.toIntOrNull() ?: 0,
            System.currentTimeMillis())
        // MockWebServer keeps every request for takeRequest(); drop them, the stand-in records its own.
        while (web.requestCount > 0 && web.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        return response
    }

    private fun relativePath(segments: List<String>): String? {
        val s = segments.filter { it.isNotEmpty() }
        return when {
            s.size >= 3 && s[0] == "api" && s[1] == "v2" && s[2] == "children" -> s.drop(3).joinToString("/")
            s.size >= 2 && s[0] == "api" && s[1] == "v1" -> s.drop(2).joinToString("/")
            else -> null
        }
    }

    private fun socketUpgrade(url: okhttp3.HttpUrl): MockResponse {
        if (url.queryParameter("transport") != "websocket" || url.queryParameter("EIO") != "4") {
            return json(400, mapOf("code" to 3, "message" to "Only EIO=4 over websocket is served"))
        }
        return MockResponse().withWebSocketUpgrade(socketIo.listener())
    }

    private fun api(method: String, path: String, query: Map<String, String>, request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8()
        val bodyJson = body.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
            ?.substring(7)?.trim()

        return synchronized(state) {
            val open = path == "auth/pair" || path == "versionman/app"
            val device = token?.let { state.deviceFor(it) }
            if (!open && device == null) return@synchronized json(401, error("Unauthorized", 401))
            if (!open && state.paymentRequired && path != "subscription") {
                return@synchronized json(402, error("Payment Required", 402))
            }
            if (method != "GET" || body.isNotEmpty()) record(Report(method, path, query, body, bodyJson, device?.id, System.currentTimeMillis()))
            route(method, path, query, bodyJson?.takeIf { it.isJsonObject }?.asJsonObject, bodyJson, device)
        }
    }

    private fun record(report: Report) {
        recorded.computeIfAbsent(report.path) { CopyOnWriteArrayList() } += report
        recordLock.withLock { recordedOne.signalAll() }
    }

    /** Runs under the state lock. */
    private fun route(
        method: String,
        path: String,
        query: Map<String, String>,
        obj: JsonObject?,
        bodyJson: JsonElement?,
        device: PairedDevice?,
    ): MockResponse {
        val st = state
        val seg = path.split('/')
        return when {
            path == "auth/pair" && method == "POST" -> pair(obj)
            path == "verify-pincode" && method == "POST" ->
                json(200, mapOf("is_verified" to (obj.str("pincode") == st.parentPinCode && st.parentPinCode.isNotEmpty())))
            path == "me" && method == "GET" -> json(200, me(device!!))
            (path == "my-parent" || path == "children/my-parent") && method == "GET" -> json(200, st.parent)
            path == "subscription" && method == "GET" -> json(200, mapOf("features" to st.features))
            path == "config" && method == "GET" -> json(200, locationConfig(st.locationConfig))
            path == "rule/smart-screen" && method == "GET" ->
                st.smartScreenRule?.let { json(200, it) } ?: json(404, error("No smart screen rule", 404))
            path == "rule/smart-app-rule" && method == "GET" -> json(200, mapOf("rules" to st.smartAppRules))
            path == "rule/web-content" && method == "GET" -> json(200, st.webContentRule)
            path == "rule/safe-search" && method == "GET" -> json(200, st.safeSearchRule)
            path == "rule/geofencing" && method == "GET" -> json(200, st.geofences)
            path == "rule/amt" && method == "GET" -> json(200, st.amtRule)
            path == "offline-db-link" && method == "GET" -> json(200, mapOf("links" to mapOf(
                "web_filter_db" to (st.offlineDatabases["web_content"]?.let { st.fileUrl(it.file) } ?: ""),
                "safe_search_db" to (st.offlineDatabases["safe_search"]?.let { st.fileUrl(it.file) } ?: ""),
            )))
            path == "versionman/db" && method == "GET" -> {
                val asked = query["version"] ?: "0"
                val db = st.offlineDatabases[query["type"] ?: ""]
                json(200, mapOf(
                    "out_dated" to (db != null && db.version != asked),
                    "download_link" to (db?.let { st.fileUrl(it.file) } ?: ""),
                    "version" to (db?.version ?: asked),
                ))
            }
            path == "versionman/app" && method == "GET" -> appVersion(query)
            path == "messaging/generate-token" -> json(200, mapOf("token" to pubnubToken()))
            path == "messaging/get-all-members" && method == "GET" -> json(200, mapOf("members" to st.chatMembers))
            seg.size == 4 && path.startsWith("messaging/check-channel-exist/pv/") && method == "GET" -> {
                val channel = st.privateChannels[seg[3]]
                json(200, mapOf("is_channel_exist" to (channel != null), "channel_name" to channel))
            }
            path == "messaging/start-new-chat" && method == "POST" -> startChat(obj)
            path == "messaging/channel/time-token" && method == "GET" -> json(200, mapOf("time_tokens" to
                st.channelLastSeen.map { (ch, t) -> mapOf("time" to t, "channel_id" to ch) }))
            path == "messaging/channel/time-token" && method == "POST" -> {
                val ch = obj.str("channel_id") ?: return json(400, error("channel_id missing", 400))
                val t = obj.str("time_token") ?: return json(400, error("time_token missing", 400))
                st.channelLastSeen[ch] = t
                json(200, mapOf("message" to "Last seen of $ch set to $t"))
            }
            seg.size == 2 && seg[0] == "protection" && method == "PATCH" -> {
                device!!.protectionStatus = seg[1]
                json(200, mapOf("message" to "Protection ${seg[1]}", "protection_status" to seg[1]))
            }
            seg.size == 2 && seg[0] == "initialization" && method == "PATCH" -> {
                device!!.initializationStatus = seg[1]
                json(200, mapOf("message" to "Initialization ${seg[1]}", "initialization_status" to seg[1]))
            }
            (path == "push-notification-token" && method == "PUT") || (path == "children/fcm" && method == "POST") -> {
                val t = obj.str("token") ?: obj.str("fcm_token") ?: return json(400, error("token missing", 400))
                device!!.fcmToken = t
                json(200, mapOf("message" to "Token stored"))
            }
            (path == "device-app/sync/init" || path == "device-app/sync/install" ||
                path == "children/device-apps/sync-apps") && method == "POST" -> {
                val apps = appsIn(bodyJson)
                apps.forEach { (pk, app) -> device!!.installedApps[pk] = app }
                json(200, mapOf("message" to "${apps.size} applications stored"))
            }
            path.startsWith("device-app/sync/uninstall") && (method == "DELETE" || method == "POST") -> {
                val pks = (if (seg.size > 3) listOf(seg.drop(3).joinToString("/")) else emptyList()) + appsIn(bodyJson).map { it.first }
                pks.forEach { device!!.installedApps.remove(it) }
                json(200, mapOf("message" to "${pks.size} applications removed"))
            }
            method == "GET" -> json(404, error("Not found: $path", 404))
            // report/battery, report/app-usage, children/chrome_extension, and any other write:
            // recorded above.
            else -> json(200, mapOf("message" to "Recorded $method $path"))
        }
    }

    private fun pair(obj: JsonObject?): MockResponse {
        val st = state
        val code = obj.str("paircode")?.trim()
        if (code.isNullOrEmpty()) return json(400, error("paircode missing", 400))
        if (code !in st.pairCodes) {
            return json(st.wrongPairCodeStatus, error("Invalid pair code", st.wrongPairCodeStatus))
        }
        if (st.pairCodesSingleUse) st.pairCodes.remove(code)
        val agentId = obj.str("agent_id")
        // The same agent pairing again keeps its device id; its older tokens stop working.
        val previous = st.devices.lastOrNull { agentId != null && it.agentId == agentId }
        st.devices.filter { agentId != null && it.agentId == agentId }.forEach { it.valid = false }
        val device = PairedDevice(
            id = previous?.id ?: ("device-" + UUID.randomUUID().toString().take(8)),
            token = "standin-" + UUID.randomUUID().toString().replace("-", ""),
            pairCode = code,
            agentId = agentId,
            platform = obj.str("platform") ?: obj.str("deviceType"),
            deviceName = obj.str("device_name"),
        )
        st.devices += device
        return json(200, mapOf("token" to device.token))
    }

    private fun me(device: PairedDevice): Map<String, Any?> {
        val c = state.child
        return mapOf(
            "_id" to c.id,
            "name" to c.name,
            "birthday" to c.birthday,
            "avatar" to c.avatar,
            "gender" to c.gender,
            "is_block" to c.isBlock,
            "is_instant_block_activated" to c.isInstantBlockActivated,
            "device" to mapOf(
                "_id" to device.id,
                "platform" to (device.platform ?: ""),
                "device_name" to (device.deviceName ?: ""),
                "display_name" to (c.deviceDisplayName ?: device.deviceName ?: ""),
                "owner" to c.id,
                "initialization_status" to device.initializationStatus,
                "protection_status" to device.protectionStatus,
                "is_block" to c.isBlock,
            ),
        )
    }

    private fun locationConfig(c: LocationConfig) = mapOf("send_location" to mapOf(
        "default" to mapOf("time" to c.defaultInterval, "movement" to c.defaultMovement),
        "live" to mapOf("time" to c.liveInterval, "movement" to c.liveMovement, "duration" to c.liveDuration),
    ))

    private fun appVersion(query: Map<String, String>): MockResponse {
        val st = state
        val asked = query["version"] ?: ""
        val release = st.appRelease
            ?: return json(200, mapOf("out_dated" to false, "force_update" to false, "version" to asked))
        val outdated = compareVersions(release.version, asked) > 0
        val apk = release.apkFile?.let { st.files[it] }
        return json(200, mapOf(
            "out_dated" to outdated,
            "force_update" to (outdated && release.forceUpdate),
            "download_uri" to release.apkFile?.let { st.fileUrl(it) },
            "MD5" to apk?.let { md5Hex(it) },
            "version" to release.version,
        ))
    }

    private fun pubnubToken(): String =
        PubnubToken.encode(state.child.id, state.pubnubTtlMinutes, LinkedHashMap(state.pubnubChannels))

    private fun startChat(obj: JsonObject?): MockResponse {
        val st = state
        val members = obj?.getAsJsonArray("members")?.mapNotNull { it.asJsonObjectOrNull().str("_id") }
            ?.filter { it != st.child.id } ?: emptyList()
        if (members.isEmpty()) return json(400, error("members missing", 400))
        val channel = if (members.size == 1) {
            st.privateChannels.getOrPut(members[0]) { "pv.${st.child.id}.${members[0]}" }
        } else {
            "group.${st.child.id}." + members.sorted().joinToString(".")
        }
        st.pubnubChannels.putIfAbsent(channel, st.newChatRights)
        return json(200, mapOf("channel_name" to channel, "channel_id" to channel, "childPubnubtoken" to pubnubToken()))
    }

    /** Package id -> app object, from any array of objects with "pk" in the body (or the body itself). */
    private fun appsIn(body: JsonElement?): List<Pair<String, JsonElement>> {
        val out = mutableListOf<Pair<String, JsonElement>>()
        fun visit(e: JsonElement?, depth: Int) {
            if (e == null || depth > 3) return
            when {
                e.isJsonObject -> {
                    val pk = e.asJsonObject.get("pk")
                    if (pk != null && pk.isJsonPrimitive) out += pk.asString to e
                    else e.asJsonObject.entrySet().forEach { visit(it.value, depth + 1) }
                }
                e.isJsonArray -> e.asJsonArray.forEach { visit(it, depth + 1) }
            }
        }
        visit(body, 0)
        return out
    }

    private fun file(name: String, request: RecordedRequest): MockResponse {
        val bytes = synchronized(state) { state.files[name] } ?: return json(404, error("No file $name", 404))
        val size = bytes.size.toLong()
        val range = request.getHeader("Range")?.let { Regex("""bytes=(\d*)-(\d*)""").matchEntire(it.trim()) }
        if (range == null || range.groupValues[1].isEmpty()) {
            return MockResponse().setResponseCode(200).setHeader("Accept-Ranges", "bytes")
                .setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(bytes))
        }
        val start = range.groupValues[1].toLong()
        if (start >= size) {
            return MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */$size")
                .setHeader("Content-Type", "application/octet-stream")
        }
        val end = minOf(range.groupValues[2].toLongOrNull() ?: (size - 1), size - 1)
        return MockResponse().setResponseCode(206).setHeader("Accept-Ranges", "bytes")
            .setHeader("Content-Range", "bytes $start-$end/$size")
            .setHeader("Content-Type", "application/octet-stream")
            .setBody(Buffer().write(bytes, start.toInt(), (end - start + 1).toInt()))
    }

    // ---------------------------------------------------------------- helpers

    private fun json(status: Int, body: Any?): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(body))

    private fun error(message: String, status: Int) = mapOf("message" to message, "status" to status)

    private fun JsonObject?.str(key: String): String? =
        this?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonElement.asJsonObjectOrNull(): JsonObject? = if (isJsonObject) asJsonObject else null

    private fun md5Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun compareVersions(a: String, b: String): Int {
        val pa = a.trim().split('.', '-', ' ').map { it.toIntOrNull() ?: 0 }
        val pb = b.trim().split('.', '-', ' ').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val d = (pa.getOrElse(i) { 0 }).compareTo(pb.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }
}

/** The device whose token this is, if the token is still valid. */
internal fun StandInState.deviceFor(token: String): PairedDevice? = devices.firstOrNull { it.token == token && it.valid }
