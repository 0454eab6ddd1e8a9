// STAND-IN for the PubNub service (not PubNub's code): the pub/sub service behind the com.pubnub.api stand-in
// (stubs/com/pubnub/), one per process. PubNub's 7.x SDK and its service can't be had in this build; this object
// does the service's work for this process so the app's chat (chat/data/local/PubnubController.kt) runs for real:
//  - publish keeps each message per channel with a timetoken (10^-7 s units, rising) and delivers it, on each
//    subscribed client's event thread, to that client's listeners;
//  - fetchMessages and messageCounts answer from the kept messages;
//  - memberships, channel members and UUID metadata are what the server stand-in or a test set up here;
//  - push registrations are recorded, and so are the pushes a publish with a "pn_gcm" part would send;
//  - rights come from the token the client set (the form createToken writes and the server stand-in issues):
//    without WRITE publish fails with 403, without READ subscribe/fetchMessages/messageCounts do, without GET
//    getChannelMembers does; a token of another uuid, an expired or unreadable token gives 403 everywhere.
//    A client without a token is not checked (a keyset without access control).
// Test / server API: the public members below. Everything `internal` is the client stand-in's way in.
package standin.pubnub

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.access_manager.v3.PNToken
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNMessageCountResult
import com.pubnub.api.models.consumer.objects.channel.PNChannelMetadata
import com.pubnub.api.models.consumer.objects.member.PNMember
import com.pubnub.api.models.consumer.objects.member.PNMemberArrayResult
import com.pubnub.api.models.consumer.objects.member.PNUUIDDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembership
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembershipArrayResult
import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadata
import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.push.PNPushAddChannelResult
import com.pubnub.api.models.consumer.push.PNPushRemoveAllChannelsResult
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object PubNubBackend {

    // Right bits of the token form (createToken / parseToken).
    const val READ = 1
    const val WRITE = 2
    const val MANAGE = 4
    const val DELETE = 8
    const val GET = 32
    const val UPDATE = 64
    const val JOIN = 128

    /** Prefix of the stand-in's tokens: "pnstub." + base64url-without-padding(JSON). */
    const val TOKEN_PREFIX = "pnstub."

    /** A published message. [stored] false (publish with shouldStore = false): delivered, not in history/counts. */
    data class Message(
        val channel: String,
        val timetoken: Long,
        val publisher: String?,
        val message: JsonElement,
        val stored: Boolean,
    )

    data class PushRegistration(
        val pushType: PNPushType,
        val deviceId: String,
        val channel: String,
        val environment: PNPushEnvironment,
    )

    /** A push the service would have sent: [payload] is the message's "pn_gcm" object ({"data": {...}, ...}). */
    data class PushDelivery(
        val pushType: PNPushType,
        val deviceId: String,
        val channel: String,
        val payload: JsonObject,
        val timetoken: Long,
    )

    private val gson = Gson()
    private val lock = Any()

    // ---- state, guarded by lock ----
    private val log = LinkedHashMap<String, MutableList<Message>>()
    private var lastTimetoken = 0L
    private val uuidMetadata = LinkedHashMap<String, Pair<String?, Map<String, Any?>?>>()
    private val channelCustom = LinkedHashMap<String, Map<String, Any?>>()
    private val memberships = LinkedHashMap<String, LinkedHashSet<String>>()
    private val pushRegistrations = LinkedHashSet<PushRegistration>()
    private val pushDeliveries = ArrayList<PushDelivery>()
    private val clients = LinkedHashSet<ClientLink>()
    private var reachable = true

    // ---- work on client threads, for awaitIdle ----
    private val pending = AtomicInteger()
    private val idleLock = ReentrantLock()
    private val idleCondition = idleLock.newCondition()

    // ============================== test / server API ==============================

    /** Forgets messages, metadata, memberships, push records and subscriptions; the service is reachable again. */
    fun reset() {
        synchronized(lock) {
            log.clear()
            uuidMetadata.clear()
            channelCustom.clear()
            memberships.clear()
            pushRegistrations.clear()
            pushDeliveries.clear()
            clients.forEach { it.clearSubscription() }
            clients.clear()
            reachable = true
        }
    }

    /** Sets (replaces) a uuid's metadata, as getUUIDMetadata and getChannelMembers return it. */
    fun setUuidMetadata(uuid: String, name: String?, custom: Map<String, Any?>? = null) {
        synchronized(lock) { uuidMetadata[uuid] = name to custom?.let { LinkedHashMap(it) } }
    }

    /** Sets (replaces) a channel's custom data, returned by getMemberships as channel.custom. */
    fun setChannelMetadata(channel: String, custom: Map<String, Any?>?) {
        synchronized(lock) {
            if (custom == null) channelCustom.remove(channel) else channelCustom[channel] = LinkedHashMap(custom)
        }
    }

    /**
     * Makes [uuid] a member of [channel] (getMemberships of the uuid, getChannelMembers of the channel).
     * [custom] non-null also sets the channel's custom data (see setChannelMetadata): the app reads a channel's
     * name/avatar (group channels) or members (one-to-one channels) from there.
     */
    fun addMembership(uuid: String, channel: String, custom: Map<String, Any?>? = null) {
        synchronized(lock) {
            memberships.getOrPut(uuid) { LinkedHashSet() }.add(channel)
            if (custom != null) channelCustom[channel] = LinkedHashMap(custom)
        }
    }

    fun removeMembership(uuid: String, channel: String) {
        synchronized(lock) { memberships[uuid]?.remove(channel) }
    }

    /** The channels [uuid] is a member of, in the order they were added. */
    fun memberships(uuid: String): List<String> = synchronized(lock) { memberships[uuid]?.toList() ?: emptyList() }

    /**
     * Publishes as [publisher] (another member's device, or the parent), without a token check: kept, delivered to
     * the subscribers, pushed to registered devices. [message] is serialized with Gson (a JsonElement as it is);
     * the app reads the text from a JSON object's "actual_message". Returns the message's timetoken.
     */
    fun publish(channel: String, message: Any, publisher: String, shouldStore: Boolean = true): Long {
        val json = message as? JsonElement ?: gson.toJsonTree(message)
        return publishJson(channel, json, publisher, shouldStore)
    }

    /** Every message published on [channel] (stored or not), oldest first. */
    fun messages(channel: String): List<Message> = synchronized(lock) { log[channel]?.toList() ?: emptyList() }

    /** The channels that the connected clients of [uuid] are subscribed to. */
    fun subscribedChannels(uuid: String): Set<String> = synchronized(lock) {
        clients.filter { it.uuid == uuid }.flatMapTo(LinkedHashSet()) { it.channels }
    }

    fun pushRegistrations(): List<PushRegistration> = synchronized(lock) { pushRegistrations.toList() }

    fun pushDeliveries(): List<PushDelivery> = synchronized(lock) { pushDeliveries.toList() }

    fun isReachable(): Boolean = synchronized(lock) { reachable }

    /**
     * false: the service can't be reached. Requests fail (status 0, error), subscribers get an error status and
     * receive nothing; messages published meanwhile (publish above) are kept. true again: clients whose
     * reconnection policy isn't NONE reconnect and get the messages they missed; the others stay unsubscribed.
     */
    fun setReachable(value: Boolean) {
        synchronized(lock) {
            if (reachable == value) return
            reachable = value
            for (client in clients.toList()) {
                if (!value) {
                    if (client.reconnects()) {
                        client.suspended = true
                    } else {
                        client.clearSubscription()
                        clients.remove(client)
                    }
                    client.enqueueStatus(PNStatus(true, 0, "unexpected disconnect: service unreachable"))
                } else if (client.suspended) {
                    client.suspended = false
                    client.enqueueStatus(PNStatus(false, 200, "reconnected"))
                    deliverMissed(client, client.channels)
                }
            }
        }
    }

    /** The token form parseToken reads and the service checks. [issuedAtSeconds] null: never expires. */
    fun createToken(
        uuid: String?,
        ttlMinutes: Long,
        channels: Map<String, Int>,
        patterns: Map<String, Int> = emptyMap(),
        issuedAtSeconds: Long? = null,
    ): String {
        val json = JsonObject()
        uuid?.let { json.addProperty("uuid", it) }
        json.addProperty("ttl", ttlMinutes)
        issuedAtSeconds?.let { json.addProperty("t", it) }
        fun section(rights: Map<String, Int>) = JsonObject().apply {
            add("chan", JsonObject().apply { rights.forEach { (name, bits) -> addProperty(name, bits) } })
        }
        json.add("res", section(channels))
        if (patterns.isNotEmpty()) json.add("pat", section(patterns))
        return TOKEN_PREFIX + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(json.toString().toByteArray(Charsets.UTF_8))
    }

    /** The timetoken the next message would at least get (now, in 10^-7 s units). */
    fun currentTimetoken(): Long = synchronized(lock) { maxOf(System.currentTimeMillis() * 10_000L, lastTimetoken + 1) }

    /**
     * Waits until no request, callback or event of any client is queued or running. false on timeout.
     * (Work started from those callbacks on other threads, e.g. the app's coroutines, is not covered.)
     */
    fun awaitIdle(timeoutMillis: Long = 5_000): Boolean {
        var left = TimeUnit.MILLISECONDS.toNanos(timeoutMillis)
        idleLock.withLock {
            while (pending.get() > 0) {
                if (left <= 0) return false
                left = idleCondition.awaitNanos(left)
            }
        }
        return true
    }

    // ============================== the client stand-in's side ==============================

    internal sealed class Outcome<out T> {
        class Success<T>(val value: T) : Outcome<T>()
        class Failure(val statusCode: Int, val reason: String) : Outcome<Nothing>()
    }

    /** One PubNub client: identity, token, subscription (guarded by the backend's lock) and its two threads. */
    internal class ClientLink(
        val uuid: String,
        val reconnects: () -> Boolean,
        val token: () -> String?,
        private val onMessage: (PNMessageResult) -> Unit,
        private val onStatus: (PNStatus) -> Unit,
    ) {
        private val requests = serialExecutor("pubnub-stub-requests-$uuid")
        private val events = serialExecutor("pubnub-stub-events-$uuid")

        val channels = LinkedHashSet<String>()
        val lastDelivered = HashMap<String, Long>()
        var suspended = false

        /** Bumped when the subscription ends, so events queued before that are dropped. */
        @Volatile
        var generation = 0

        fun clearSubscription() {
            channels.clear()
            lastDelivered.clear()
            suspended = false
            generation++
        }

        fun runRequest(block: () -> Unit) = track(requests, block)

        fun enqueueStatus(status: PNStatus) {
            val gen = generation
            track(events) { if (generation == gen) onStatus(status) }
        }

        fun enqueueMessage(result: PNMessageResult) {
            val gen = generation
            track(events) { if (generation == gen) onMessage(result) }
        }
    }

    internal fun parseToken(token: String): PNToken {
        val grant = Grant.parse(token)
        fun perms(bits: Int) = PNToken.PNResourcePermissions(
            read = bits and READ != 0,
            write = bits and WRITE != 0,
            manage = bits and MANAGE != 0,
            delete = bits and DELETE != 0,
            get = bits and GET != 0,
            update = bits and UPDATE != 0,
            join = bits and JOIN != 0,
        )
        // The app reads its channel rights from PNToken.patterns (ChatMapper toChannelRule, with the key as the
        // channel name). The agreed token form grants exact channel ids under "res"; an exact id is also the
        // pattern that matches only that channel, so each "res" channel is listed under patterns too, merged
        // with the "pat" entries (bits OR-ed). resources holds the "res" channels alone.
        val patternBits = LinkedHashMap(grant.resources)
        grant.patterns.forEach { (name, bits) -> patternBits[name] = (patternBits[name] ?: 0) or bits }
        return PNToken(
            timestamp = grant.issuedAt ?: 0L,
            ttl = grant.ttlMinutes,
            authorizedUUID = grant.uuid,
            resources = PNToken.PNTokenResources(grant.resources.mapValues { perms(it.value) }),
            patterns = PNToken.PNTokenResources(patternBits.mapValues { perms(it.value) }),
        )
    }

    internal fun subscribe(link: ClientLink, channels: List<String>, withTimetoken: Long) {
        val wanted = channels.filter { it.isNotEmpty() }.distinct()
        if (wanted.isEmpty()) return
        synchronized(lock) {
            if (!reachable) {
                link.enqueueStatus(PNStatus(true, 0, "service unreachable"))
                if (link.reconnects()) {
                    link.channels.addAll(wanted)
                    wanted.forEach { link.lastDelivered.putIfAbsent(it, if (withTimetoken > 0) withTimetoken else lastTimetoken) }
                    link.suspended = true
                    clients.add(link)
                }
                return
            }
            // One subscribe request for all channels: a channel without READ fails the whole request.
            wanted.firstNotNullOfOrNull { denied(link, it, READ) }?.let {
                link.enqueueStatus(PNStatus(true, it.statusCode, it.reason))
                return
            }
            clients.add(link)
            link.channels.addAll(wanted)
            link.enqueueStatus(PNStatus(false, 200, "connected"))
            if (withTimetoken > 0) {
                wanted.forEach { ch -> link.lastDelivered[ch] = maxOf(withTimetoken, link.lastDelivered[ch] ?: 0L) }
                deliverMissed(link, wanted)
            } else {
                wanted.forEach { ch -> link.lastDelivered.putIfAbsent(ch, lastTimetoken) }
            }
        }
    }

    internal fun disconnect(link: ClientLink) {
        synchronized(lock) {
            link.clearSubscription()
            clients.remove(link)
        }
    }

    internal fun publish(link: ClientLink, channel: String, message: Any, shouldStore: Boolean): Outcome<PNPublishResult> {
        if (channel.isEmpty()) return Outcome.Failure(400, "channel missing")
        synchronized(lock) { denied(link, channel, WRITE) }?.let { return it }
        val json = message as? JsonElement ?: gson.toJsonTree(message)
        return Outcome.Success(PNPublishResult(publishJson(channel, json, link.uuid, shouldStore)))
    }

    internal fun fetchMessages(link: ClientLink, channels: List<String>, page: PNBoundedPage): Outcome<PNFetchMessagesResult> {
        if (channels.isEmpty() || channels.any { it.isEmpty() }) return Outcome.Failure(400, "channel missing")
        synchronized(lock) {
            channels.firstNotNullOfOrNull { denied(link, it, READ) }?.let { return it }
            val max = if (channels.size == 1) 100 else 25
            val limit = page.limit?.takeIf { it > 0 }?.coerceAtMost(max) ?: max
            val result = LinkedHashMap<String, List<PNFetchMessageItem>>()
            for (channel in channels.distinct()) {
                val window = (log[channel] ?: emptyList<Message>()).filter {
                    it.stored && (page.start == null || it.timetoken < page.start) &&
                        (page.end == null || it.timetoken >= page.end)
                }.takeLast(limit)
                if (window.isNotEmpty()) {
                    result[channel] = window.map { PNFetchMessageItem(it.publisher, it.message.deepCopy(), it.timetoken) }
                }
            }
            return Outcome.Success(PNFetchMessagesResult(result))
        }
    }

    internal fun messageCounts(link: ClientLink, channels: List<String>, timetokens: List<Long>): Outcome<PNMessageCountResult> {
        if (channels.isEmpty() || channels.any { it.isEmpty() }) return Outcome.Failure(400, "channel missing")
        if (timetokens.size != 1 && timetokens.size != channels.size) {
            return Outcome.Failure(400, "channelsTimetoken must have one timetoken or one per channel")
        }
        synchronized(lock) {
            channels.firstNotNullOfOrNull { denied(link, it, READ) }?.let { return it }
            val counts = LinkedHashMap<String, Long>()
            channels.forEachIndexed { i, channel ->
                val after = if (timetokens.size == 1) timetokens[0] else timetokens[i]
                counts[channel] = (log[channel] ?: emptyList<Message>()).count { it.stored && it.timetoken > after }.toLong()
            }
            return Outcome.Success(PNMessageCountResult(counts))
        }
    }

    internal fun getUuidMetadata(link: ClientLink, uuid: String, includeCustom: Boolean): Outcome<PNUUIDMetadataResult> {
        synchronized(lock) {
            denied(link, null, 0)?.let { return it }
            val (name, custom) = uuidMetadata[uuid] ?: return Outcome.Failure(404, "no metadata for uuid $uuid")
            return Outcome.Success(PNUUIDMetadataResult(PNUUIDMetadata(uuid, name, if (includeCustom) custom else null)))
        }
    }

    internal fun getMemberships(
        link: ClientLink,
        uuid: String,
        filter: String?,
        details: PNChannelDetailsLevel?,
    ): Outcome<PNChannelMembershipArrayResult> {
        val accepts = channelFilter(filter) ?: return Outcome.Failure(400, "unsupported filter: $filter")
        synchronized(lock) {
            denied(link, null, 0)?.let { return it }
            val data = (memberships[uuid] ?: emptySet<String>()).filter(accepts).take(100).map { channel ->
                val custom = if (details == PNChannelDetailsLevel.CHANNEL_WITH_CUSTOM) channelCustom[channel] else null
                PNChannelMembership(PNChannelMetadata(channel, custom))
            }
            return Outcome.Success(PNChannelMembershipArrayResult(data))
        }
    }

    internal fun getChannelMembers(
        link: ClientLink,
        channel: String,
        includeCount: Boolean,
        details: PNUUIDDetailsLevel?,
    ): Outcome<PNMemberArrayResult> {
        if (channel.isEmpty()) return Outcome.Failure(400, "channel missing")
        synchronized(lock) {
            denied(link, channel, GET)?.let { return it }
            val members = memberships.filterValues { channel in it }.keys.toList()
            val data = members.take(100).map { uuid ->
                val meta = uuidMetadata[uuid]
                PNMember(
                    if (details == PNUUIDDetailsLevel.UUID_WITH_CUSTOM) PNUUIDMetadata(uuid, meta?.first, meta?.second)
                    else PNUUIDMetadata(uuid, null, null)
                )
            }
            return Outcome.Success(PNMemberArrayResult(if (includeCount) members.size else null, data))
        }
    }

    internal fun addPushRegistrations(
        link: ClientLink,
        type: PNPushType,
        channels: List<String>,
        deviceId: String,
        environment: PNPushEnvironment,
    ): Outcome<PNPushAddChannelResult> {
        if (deviceId.isEmpty()) return Outcome.Failure(400, "device id missing")
        if (channels.isEmpty()) return Outcome.Failure(400, "channel missing")
        synchronized(lock) {
            denied(link, null, 0)?.let { return it }
            channels.forEach { pushRegistrations.add(PushRegistration(type, deviceId, it, environment)) }
        }
        return Outcome.Success(PNPushAddChannelResult())
    }

    internal fun removeAllPushRegistrations(
        link: ClientLink,
        type: PNPushType,
        deviceId: String,
        environment: PNPushEnvironment,
    ): Outcome<PNPushRemoveAllChannelsResult> {
        if (deviceId.isEmpty()) return Outcome.Failure(400, "device id missing")
        synchronized(lock) {
            denied(link, null, 0)?.let { return it }
            pushRegistrations.removeAll { it.pushType == type && it.deviceId == deviceId && it.environment == environment }
        }
        return Outcome.Success(PNPushRemoveAllChannelsResult())
    }

    // ============================== inside ==============================

    private fun publishJson(channel: String, json: JsonElement, publisher: String, stored: Boolean): Long {
        synchronized(lock) {
            val timetoken = maxOf(System.currentTimeMillis() * 10_000L, lastTimetoken + 1)
            lastTimetoken = timetoken
            val message = Message(channel, timetoken, publisher, json.deepCopy(), stored)
            log.getOrPut(channel) { ArrayList() }.add(message)
            recordPushes(message)
            if (reachable) {
                for (client in clients) {
                    if (channel in client.channels && !client.suspended) deliver(client, message)
                }
            }
            return timetoken
        }
    }

    /** Under lock: hands one message to a client's event thread if its token (still) allows READ. */
    private fun deliver(client: ClientLink, message: Message) {
        client.lastDelivered[message.channel] = maxOf(client.lastDelivered[message.channel] ?: 0L, message.timetoken)
        val refused = denied(client, message.channel, READ)
        if (refused != null) {
            client.enqueueStatus(PNStatus(true, refused.statusCode, refused.reason))
            return
        }
        client.enqueueMessage(
            PNMessageResult(message.channel, message.message.deepCopy(), message.publisher, message.timetoken)
        )
    }

    /** Under lock: the messages of [channels] after the client's last delivered timetoken, in timetoken order. */
    private fun deliverMissed(client: ClientLink, channels: Collection<String>) {
        channels.flatMap { ch ->
            val after = client.lastDelivered[ch] ?: 0L
            (log[ch] ?: emptyList<Message>()).filter { it.timetoken > after }
        }.sortedBy { it.timetoken }.forEach { deliver(client, it) }
    }

    /** Under lock: the pushes the service would send for [message] to FCM devices registered on its channel. */
    private fun recordPushes(message: Message) {
        val gcm = (message.message as? JsonObject)?.get("pn_gcm") as? JsonObject ?: return
        val exceptions = (gcm.get("pn_exceptions")?.takeIf { it.isJsonArray }?.asJsonArray ?: emptyList<JsonElement>())
            .mapNotNull { runCatching { it.asString }.getOrNull() }.toSet()
        pushRegistrations.filter { it.pushType == PNPushType.FCM && it.channel == message.channel }
            .map { it.deviceId }.distinct().filter { it !in exceptions }
            .forEach { pushDeliveries.add(PushDelivery(PNPushType.FCM, it, message.channel, gcm.deepCopy(), message.timetoken)) }
    }

    /**
     * Under lock: why [link] may not use [right] on [channel] (channel null: only the token's validity), or null.
     */
    private fun denied(link: ClientLink, channel: String?, right: Int): Outcome.Failure? {
        if (!reachable) return Outcome.Failure(0, "service unreachable")
        val token = link.token() ?: return null
        val grant = try {
            Grant.parse(token)
        } catch (e: IllegalArgumentException) {
            return Outcome.Failure(403, "token can't be read: ${e.message}")
        }
        if (grant.uuid != null && grant.uuid != link.uuid) {
            return Outcome.Failure(403, "token is for uuid ${grant.uuid}, the client is ${link.uuid}")
        }
        if (grant.issuedAt != null && System.currentTimeMillis() / 1000 > grant.issuedAt + grant.ttlMinutes * 60) {
            return Outcome.Failure(403, "token expired")
        }
        if (channel == null || right == 0) return null
        if (grant.rights(channel) and right == 0) {
            return Outcome.Failure(403, "token grants no ${rightName(right)} on channel $channel")
        }
        return null
    }

    private fun rightName(right: Int) = when (right) {
        READ -> "READ"; WRITE -> "WRITE"; MANAGE -> "MANAGE"; DELETE -> "DELETE"
        GET -> "GET"; UPDATE -> "UPDATE"; JOIN -> "JOIN"; else -> "right $right"
    }

    /** The membership filter: clauses `channel.id ==|!=|like 'value'` joined by && and ||; null if unsupported. */
    private fun channelFilter(filter: String?): ((String) -> Boolean)? {
        if (filter.isNullOrBlank()) return { true }
        val clause = Regex("""^\s*channel\.id\s*(==|!=|like)\s*(?:'([^']*)'|"([^"]*)")\s*$""")
        val anyOf = splitOutsideQuotes(filter, "||").map { alternative ->
            splitOutsideQuotes(alternative, "&&").map { part ->
                val m = clause.matchEntire(part) ?: return null
                val value = m.groups[2]?.value ?: m.groups[3]?.value ?: ""
                when (m.groupValues[1]) {
                    "==" -> { id: String -> id == value }
                    "!=" -> { id: String -> id != value }
                    else -> {
                        val glob = Regex(value.split('*').joinToString(".*") { Regex.escape(it) })
                        val test = { id: String -> glob.matches(id) }
                        test
                    }
                }
            }
        }
        return { id -> anyOf.any { allOf -> allOf.all { it(id) } } }
    }

    private fun splitOutsideQuotes(text: String, separator: String): List<String> {
        val parts = ArrayList<String>()
        var quote: Char? = null
        var start = 0
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (quote != null) {
                if (c == quote) quote = null
            } else if (c == '\'' || c == '"') {
                quote = c
            } else if (text.startsWith(separator, i)) {
                parts.add(text.substring(start, i))
                i += separator.length
                start = i
                continue
            }
            i++
        }
        parts.add(text.substring(start))
        return parts
    }

    private fun track(executor: ExecutorService, block: () -> Unit) {
        pending.incrementAndGet()
        try {
            executor.execute {
                try {
                    block()
                } catch (t: Throwable) {
                    System.err.println("PubNub stand-in: a callback threw")
                    t.printStackTrace()
                } finally {
                    done()
                }
            }
        } catch (t: Throwable) {
            done()
            throw t
        }
    }

    private fun done() {
        if (pending.decrementAndGet() == 0) idleLock.withLock { idleCondition.signalAll() }
    }

    /** One thread at a time, in order; the thread ends when idle, so dropped clients leave nothing running. */
    private fun serialExecutor(name: String): ExecutorService =
        ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
            Thread(r, name).apply { isDaemon = true }
        }

    /** A token of the stand-in's form, read. */
    private class Grant(
        val uuid: String?,
        val ttlMinutes: Long,
        val issuedAt: Long?,
        val resources: Map<String, Int>,
        val patterns: Map<String, Int>,
    ) {
        fun rights(channel: String): Int {
            var bits = resources[channel] ?: 0
            for ((pattern, patternBits) in patterns) {
                val matches = runCatching { Regex(pattern).matches(channel) }.getOrElse { pattern == channel }
                if (matches) bits = bits or patternBits
            }
            return bits
        }

        companion object {
            private val cache = java.util.Collections.synchronizedMap(object : LinkedHashMap<String, Grant>() {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Grant>?) = size > 32
            })

            fun parse(token: String): Grant = cache[token] ?: read(token).also { cache[token] = it }

            private fun read(token: String): Grant {
                require(token.startsWith(TOKEN_PREFIX)) { "not a stand-in token (no \"$TOKEN_PREFIX\" prefix)" }
                val json = try {
                    val bytes = Base64.getUrlDecoder().decode(token.substring(TOKEN_PREFIX.length))
                    JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
                } catch (e: Exception) {
                    throw IllegalArgumentException("token body is not base64url JSON: $e")
                }
                fun section(name: String): Map<String, Int> {
                    val chan = (json.get(name) as? JsonObject)?.get("chan") as? JsonObject ?: return emptyMap()
                    return chan.entrySet().associate { (k, v) ->
                        k to (runCatching { v.asInt }.getOrNull() ?: throw IllegalArgumentException("rights of $k"))
                    }
                }
                return Grant(
                    uuid = json.get("uuid")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() },
                    ttlMinutes = json.get("ttl")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L,
                    issuedAt = json.get("t")?.takeIf { it.isJsonPrimitive }?.asLong,
                    resources = section("res"),
                    patterns = section("pat"),
                )
            }
        }
    }
}
