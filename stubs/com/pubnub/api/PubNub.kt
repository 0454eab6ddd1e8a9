// STAND-IN, not PubNub's code: the client of PubNub's 7.x Kotlin SDK (com.pubnub:pubnub-kotlin) with only the
// members this app calls (chat/data/local/PubnubController.kt), written from those calls for a build without the
// SDK (only the 10.x API is served) and without the service. Requests go to standin.pubnub.PubNubBackend, a
// process-wide pub/sub service: published messages are kept and delivered to subscribers, history and counts come
// from them, rights come from the token set with setToken.
package com.pubnub.api

import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.access_manager.v3.PNToken
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNMessageCountResult
import com.pubnub.api.models.consumer.objects.member.PNMemberArrayResult
import com.pubnub.api.models.consumer.objects.member.PNUUIDDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembershipArrayResult
import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.push.PNPushAddChannelResult
import com.pubnub.api.models.consumer.push.PNPushRemoveAllChannelsResult
import java.util.concurrent.CopyOnWriteArrayList
import standin.pubnub.PubNubBackend

/** The identity of a client: the uuid that publishes, subscribes and owns memberships. */
data class UserId(val value: String) {
    init {
        require(value.isNotBlank()) { "UserId can't be empty" }
    }
}

class PNConfiguration(val userId: UserId) {
    var publishKey: String = ""
    var subscribeKey: String = ""
    var reconnectionPolicy: PNReconnectionPolicy = PNReconnectionPolicy.NONE
    var logVerbosity: PNLogVerbosity = PNLogVerbosity.NONE
    var secure: Boolean = true
}

/**
 * A request. async runs it on the client's request thread (one request at a time, in call order, like a network
 * round trip) and then calls back there with the result (null on error) and the status.
 */
class Endpoint<Output> internal constructor(
    private val client: PubNub,
    private val request: () -> PubNubBackend.Outcome<Output>,
) {
    fun async(callback: (result: Output?, status: PNStatus) -> Unit) {
        client.link.runRequest {
            val outcome = try {
                request()
            } catch (e: Exception) {
                PubNubBackend.Outcome.Failure(400, e.toString())
            }
            when (outcome) {
                is PubNubBackend.Outcome.Success -> callback(outcome.value, PNStatus(false, 200))
                is PubNubBackend.Outcome.Failure -> callback(null, PNStatus(true, outcome.statusCode, outcome.reason))
            }
        }
    }
}

class PubNub(val configuration: PNConfiguration) {

    private val listeners = CopyOnWriteArrayList<SubscribeCallback>()

    @Volatile
    private var token: String? = null

    /** This client as the service sees it: uuid, token, subscription, and the threads its events run on. */
    internal val link: PubNubBackend.ClientLink = PubNubBackend.ClientLink(
        uuid = configuration.userId.value,
        reconnects = { configuration.reconnectionPolicy != PNReconnectionPolicy.NONE },
        token = { token },
        onMessage = { result: PNMessageResult -> listeners.forEach { it.message(this, result) } },
        onStatus = { status: PNStatus -> listeners.forEach { it.status(this, status) } },
    )

    fun addListener(listener: SubscribeCallback) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SubscribeCallback) {
        listeners.remove(listener)
    }

    /** The access token sent with every request from now on; its rights are checked by the service. */
    fun setToken(token: String?) {
        this.token = token
    }

    /** Reads a token without checking it; throws IllegalArgumentException when it isn't one. */
    fun parseToken(token: String): PNToken = PubNubBackend.parseToken(token)

    /**
     * Joins the channels (all or none: 403 status to the listeners when the token lacks READ on one). With
     * [withTimetoken] > 0 the messages published after it are delivered first, then live ones.
     */
    fun subscribe(channels: List<String>, withTimetoken: Long = 0L) {
        PubNubBackend.subscribe(link, channels, withTimetoken)
    }

    /** Ends the subscription: no more events reach the listeners. Requests still work. */
    fun disconnect() {
        PubNubBackend.disconnect(link)
    }

    /** Needs WRITE on the channel. [shouldStore] false: delivered but kept out of history and counts. */
    fun publish(channel: String, message: Any, shouldStore: Boolean = true): Endpoint<PNPublishResult> =
        Endpoint(this) { PubNubBackend.publish(link, channel, message, shouldStore) }

    /** 404 when the uuid has no metadata. [uuid] null: this client's own. */
    fun getUUIDMetadata(uuid: String? = null, includeCustom: Boolean = false): Endpoint<PNUUIDMetadataResult> =
        Endpoint(this) { PubNubBackend.getUuidMetadata(link, uuid ?: link.uuid, includeCustom) }

    /**
     * The uuid's memberships (first 100), each with its channel's metadata. [filter]: clauses
     * `channel.id <op> 'value'` with op `==`, `!=` or `like` (`*` any text), joined by `&&` / `||`.
     */
    fun getMemberships(
        uuid: String? = null,
        filter: String? = null,
        includeChannelDetails: PNChannelDetailsLevel? = null,
    ): Endpoint<PNChannelMembershipArrayResult> =
        Endpoint(this) { PubNubBackend.getMemberships(link, uuid ?: link.uuid, filter, includeChannelDetails) }

    /** Needs GET on the channel. The uuids with a membership in it (first 100), with their metadata. */
    fun getChannelMembers(
        channel: String,
        includeCount: Boolean = false,
        includeCustom: Boolean = false,
        includeUUIDDetails: PNUUIDDetailsLevel? = null,
    ): Endpoint<PNMemberArrayResult> =
        Endpoint(this) { PubNubBackend.getChannelMembers(link, channel, includeCount, includeUUIDDetails) }

    /**
     * Needs READ on each channel. Per channel, the stored messages after the timetoken at the same position of
     * [channelsTimetoken] (or after its only timetoken, for all channels).
     */
    fun messageCounts(channels: List<String>, channelsTimetoken: List<Long>): Endpoint<PNMessageCountResult> =
        Endpoint(this) { PubNubBackend.messageCounts(link, channels, channelsTimetoken) }

    /** Needs READ on each channel. The stored messages of the [page] window, oldest first. */
    fun fetchMessages(channels: List<String>, page: PNBoundedPage = PNBoundedPage()): Endpoint<PNFetchMessagesResult> =
        Endpoint(this) { PubNubBackend.fetchMessages(link, channels, page) }

    /** Registers the device for pushes of messages published on the channels. */
    fun addPushNotificationsOnChannels(
        pushType: PNPushType,
        channels: List<String>,
        deviceId: String,
        environment: PNPushEnvironment = PNPushEnvironment.PRODUCTION,
    ): Endpoint<PNPushAddChannelResult> =
        Endpoint(this) { PubNubBackend.addPushRegistrations(link, pushType, channels, deviceId, environment) }

    /** Removes every push registration of the device. */
    fun removeAllPushNotificationsFromDeviceWithPushToken(
        pushType: PNPushType,
        deviceId: String,
        environment: PNPushEnvironment = PNPushEnvironment.PRODUCTION,
    ): Endpoint<PNPushRemoveAllChannelsResult> =
        Endpoint(this) { PubNubBackend.removeAllPushRegistrations(link, pushType, deviceId, environment) }
}
