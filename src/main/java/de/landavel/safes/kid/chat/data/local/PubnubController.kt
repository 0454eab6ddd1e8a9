/*
 * Wraps a PubNub client for the chat and keeps the local channel and message tables in step with
 * it. initialize builds the client from a token and user id and attaches one subscribe listener.
 * fetchChannelList then loads channels, subscribes to them and registers push. Every remote call
 * goes through the nullable pubnub field, so calls made before initialize or after terminate do no
 * remote work; those that return a value give null, empty or Failed. Outgoing messages are stored
 * as Pending, then removed on success or marked Failed. Incoming messages, 403 responses and
 * connectivity changes reach callers through three shared flows.
 */
package de.landavel.safes.kid.chat.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.objects.member.PNUUIDDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelDetailsLevel
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.push.payload.PushPayloadHelper

import de.landavel.safes.kid.base.util.HashUtil
import de.landavel.safes.kid.chat.data.local.dao.ChannelDao
import de.landavel.safes.kid.chat.data.local.dao.MessageDao
import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import de.landavel.safes.kid.chat.data.remote.model.PubnubChannelInfo
import de.landavel.safes.kid.chat.data.repository.mapper.toChannelEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toChannelRule
import de.landavel.safes.kid.chat.data.repository.mapper.toMessageEntity
import de.landavel.safes.kid.chat.data.util.PubnubTimeUtil
import de.landavel.safes.kid.chat.domain.model.MessageStatus
import de.landavel.safes.kid.chat.domain.model.MessageStatus.Failed
import de.landavel.safes.kid.chat.domain.model.MessageStatus.Pending
import de.landavel.safes.kid.chat.domain.model.MessageStatus.Sent
import de.landavel.safes.kid.chat.domain.model.MessageType.Send
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.NetworkCallback

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Registers itself with the network manager at construction, so hasConnection stays false until
 * the first onConnect and sends made before it are kept as Pending.
 */
class PubnubController @Inject constructor(
    androidNetworkManager: AndroidNetworkManager,
    private val channelDao: ChannelDao,
    private val messageDao: MessageDao,
    private val dataStore: DataStore<Preferences>
) : NetworkCallback {

    /**
     * Set by initialize before the listener is attached. It builds outgoing message ids and sender
     * ids, and incoming messages are dropped while it is null.
     */
    private var _userId: String? = null

    @Volatile
    private var hasConnection = false

    /**
     * Null before initialize and after terminate; every public call checks it instead of assuming
     * a live client.
     */
    @Volatile
    private var pubnub: PubNub? = null
    /**
     * replay = 1 gives a late collector the last known connectivity state at once, and the extra
     * buffer lets tryEmit succeed while collectors lag by up to 100 events.
     */
    private val _networkConnectEvent = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 100)
    val networkConnectEvent: SharedFlow<Boolean> = _networkConnectEvent.asSharedFlow()

    /**
     * Must stay below the flow declarations above, because initializers run in textual order and
     * onConnect or onDisconnect would touch _networkConnectEvent if the manager called back during
     * registration.
     */
    init {
        androidNetworkManager.registerCallback(this)
    }

    /**
     * replay = 1 lets a collector that subscribes after a 403 still receive the expiry signal.
     */
    private val _tokenExpireEvent = MutableSharedFlow<Unit>(replay = 1)
    val tokenExpiredEvent: SharedFlow<Unit> = _tokenExpireEvent.asSharedFlow()

    /**
     * replay = 1 means each new collector first receives the most recent message again.
     */
    private val _newMessage = MutableSharedFlow<MessageEntity>(replay = 1, extraBufferCapacity = 100)
    val newMessage: SharedFlow<MessageEntity> = _newMessage.asSharedFlow()

    private val _pnSubscribeListener = object : SubscribeCallback() {
        override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            // Only error statuses reach this check, and of those only 403 counts as an expired
            // token; other subscribe errors are ignored.
            if (pnStatus.error) {
                if (pnStatus.statusCode == PubnubForbiddenErrorCode) {
                    invalidateToken()
                }
            }
        }

        override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
            super.presence(pubnub, pnPresenceEventResult)
            pnPresenceEventResult.run {
                if (event != null) println("Presence event: $event")
            }
        }

        override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
            super.message(pubnub, pnMessageResult)
            // The mapper gets the current user id and the channel; a null result marks a payload
            // it could not map, and that payload is skipped.
            _userId?.let {
                val messageEntity = pnMessageResult.toMessageEntity(it, pnMessageResult.channel)
                if (messageEntity != null) {
                    _newMessage.tryEmit(messageEntity)
                }
            }
        }
    }

    /**
     * Sets the user id first, then drops any earlier client via terminate so only one listener
     * stays attached. It does not subscribe; fetchChannelList does that once the channel ids are
     * known.
     */
    suspend fun initialize(token: String, userId: String) {
        this._userId = userId
        terminate()

        val pnConfiguration = PNConfiguration(UserId(userId)).apply {
            publishKey = "YOUR_PUBNUB_PUBLISH_KEY"
            subscribeKey = "YOUR_PUBNUB_SUBSCRIBE_KEY"
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
            logVerbosity = PNLogVerbosity.NONE
            secure = true
        }
        pubnub = PubNub(pnConfiguration)
        // The token is set before the listener is added, so requests made through this client
        // carry it.
        pubnub?.setToken(token)
        pubnub?.addListener(_pnSubscribeListener)
    }

    /**
     * Needs a live client to parse. Without one, or if parsing throws, it logs and returns an
     * empty list rather than failing.
     */
    fun getChannelsPermissionFromToken(token: String): List<ChannelPermissionEntity> {
        val list = mutableListOf<ChannelPermissionEntity>()
        try {
            val parsedToken = pubnub?.parseToken(token)
            parsedToken?.run {
                // Each channel pattern entry of the parsed token becomes one permission through
                // toChannelRule.
                val channelRules = patterns.channels.toList().map { it.toChannelRule() }
                list.addAll(channelRules)
            } ?: println("Token parsing resulted in a null value")
        } catch (e: Throwable) {
            println("Exception occurred: $e")
        }

        return list
    }

    /**
     * Removes the listener and disconnects before clearing the field; does nothing when no client
     * exists.
     */
    fun terminate() {
        pubnub?.run {
            removeListener(_pnSubscribeListener)
            disconnect()
            pubnub = null
        }
    }

    /**
     * Subscribes from the current time token, so only messages published from now on arrive live;
     * older ones come from getAllMessages. Any exception is swallowed.
     */
    private fun subscribeToChannels(channels: List<String>) {
        try {
            pubnub?.subscribe(
                channels = channels,
                withTimetoken = PubnubTimeUtil.currentTimeToken(),
            )
        } catch (ignored: Throwable) {
        }
    }

    suspend fun sendMessage(channelId: String, message: String, senderFcmToken: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // The MD5 of "millis-userId" becomes the row id, which
        // chooseActionOnTryToSendMessageResult later uses to find the row again.
        val itemToSendId = HashUtil.toMD5("$currentTimeMillis-$_userId")
        // Stored before publishing so the chat shows the message as Pending at once, whatever
        // the network state, and the result below always finds its row.
        messageDao.insert(
            MessageEntity(
                id = itemToSendId,
                message = message,
                time = currentTimeMillis,
                timeToken = PubnubTimeUtil.millisToTimeToken(currentTimeMillis),
                type = Send,
                status = Pending,
                channelId = channelId,
                senderId = _userId ?: ""
            )
        )

        // Offline, nothing is published and the row stays Pending for resendMessage. Online, the
        // coroutine suspends until the async callback resumes it exactly once with Sent or Failed.
        val result = if (hasConnection) {
            suspendCoroutine<Pair<MessageStatus, String>> { continuation ->
                pubnub?.publish(
                    channel = channelId,
                    message = getMessageWithFcmPayload(
                        channelId = channelId,
                        message = message,
                        senderFcmToken = senderFcmToken
                    ),
                    shouldStore = true
                )?.async { _, status ->
                    if (status.error) {
                        // A 403 also raises the token-expired event, and the message is still
                        // marked Failed.
                        if (status.statusCode == PubnubForbiddenErrorCode) {
                            invalidateToken()
                        }
                        continuation.resume(
                            Pair(Failed, itemToSendId)
                        )
                    } else {
                        continuation.resume(
                            Pair(Sent, itemToSendId)
                        )
                    }
                } ?: run {
                    // Reached when there was no client to publish with, so the message is marked
                    // Failed.
                    continuation.resume(
                        Pair(Failed, itemToSendId)
                    )
                }
            }
        } else {
            Pair(Pending, itemToSendId)
        }

        chooseActionOnTryToSendMessageResult(result)
    }

    /**
     * Puts a Failed or Pending row back to Pending before trying again, with the same outcomes as
     * sendMessage. Unlike sendMessage, the connection check happens inside the suspended block.
     */
    suspend fun resendMessage(item: MessageEntity, senderFcmToken: String) {
        messageDao.updateMessageState(
            item.id,
            Pending
        )
        val id = item.id
        val result = suspendCoroutine<Pair<MessageStatus, String>> { continuation ->
            if (hasConnection) {
                pubnub?.let {
                    it.publish(
                        channel = item.channelId,
                        message = getMessageWithFcmPayload(
                            channelId = item.channelId,
                            message = item.message,
                            senderFcmToken = senderFcmToken
                        ),
                        shouldStore = true
                    )?.async { _, status ->
                        if (status.error) {
                            if (status.statusCode == PubnubForbiddenErrorCode) {
                                invalidateToken()
                            }
                            continuation.resume(
                                Pair(Failed, id)
                            )
                        } else {
                            continuation.resume(
                                Pair(Sent, id)
                            )
                        }
                    } ?: run {
                        continuation.resume(
                            Pair(Failed, id)
                        )
                    }
                } ?: run {
                    // No client exists, so the attempt fails at once instead of waiting.
                    continuation.resume(
                        Pair(Failed, id)
                    )
                }

            } else {
                // Offline, the row keeps the Pending state set above.
                continuation.resume(
                    Pair(Pending, id)
                )
            }
        }

        chooseActionOnTryToSendMessageResult(result)
    }

    /**
     * The local table holds only messages that are not yet delivered: Sent rows are deleted,
     * Failed rows are marked, and Pending rows are left untouched.
     */
    private suspend fun chooseActionOnTryToSendMessageResult(pair: Pair<MessageStatus, String>) {
        when (pair.first) {
            Sent -> {
                messageDao.remove(
                    pair.second
                )
            }

            Pending -> Unit

            Failed -> messageDao.updateMessageState(
                pair.second,
                Failed
            )
        }
    }

    /**
     * Builds the publish body with PushPayloadHelper. Chat subscribers read "actual_message" from
     * the common payload, while the FCM part carries title, body and channel id for the push
     * notification.
     */
    private fun getMessageWithFcmPayload(channelId: String, message: String, senderFcmToken: String): Map<String, Any> {
        val pnMessage = PushPayloadHelper()
        val fcmPayload = PushPayloadHelper.FCMPayload()
        val fcmData =
            mapOf(
                "source" to "pubnub",
                "safes_pn_title" to "New message",
                "safes_pn_body" to message,
                "safes_pn_channel_id" to channelId,
            )
        fcmPayload.apply {
            data = fcmData
            // pn_exceptions lists the sender's own FCM token, so PubNub does not push the message
            // back to the sending device.
            custom =
                mapOf(
                    "pn_exceptions" to
                            arrayOf(
                                senderFcmToken
                            )
                )
        }
        pnMessage.apply {
            this.fcmPayload =
                fcmPayload
            commonPayload =
                mapOf(
                    "actual_message" to message
                )
        }
        return pnMessage.build()
    }

    /**
     * Returns the pair as (name, avatar), read from the user's custom metadata. A 403, another
     * error, a missing client or custom data that is not a map all give (null, null).
     */
    private suspend fun getPvChannelsAvatarAndName(userId: String): Pair<String?, String?> {
        return suspendCoroutine { continuation ->
            pubnub?.getUUIDMetadata(
                uuid = userId,
                includeCustom = true
            )?.async { result, status ->
                if (status.error) {
                    if (status.statusCode == PubnubForbiddenErrorCode) {
                        invalidateToken()
                    }
                    continuation.resume(
                        Pair(null, null)
                    )
                } else {
                    val customMap = result?.data?.custom as? Map<*, *>
                    val name = customMap?.get("name")?.toString()
                    val avatar = customMap?.get("avatar")?.toString()
                    continuation.resume(
                        Pair(name, avatar)
                    )
                }
            } ?: continuation.resume(Pair(null, null))
        }
    }

    /**
     * A missing name is stored as "-" while a missing avatar stays null.
     */
    suspend fun fetchPvChannelsNameAndAvatar(channelId: String, userId: String) {
        getPvChannelsAvatarAndName(userId).run {
            channelDao.updateChannelNameAndAvatar(
                channelId = channelId,
                name = first ?: "-",
                avatar = second
            )
        }
    }

    /**
     * Loads the user's memberships whose channel id matches the wildcard filter. Only on success
     * does it replace every local channel, subscribe and register push. On error or without a
     * client the local channels stay as they were.
     */
    suspend fun fetchChannelList(uuid: String) {
        suspendCoroutine<List<ChannelEntity>?> { continuation ->
            pubnub?.let { pubnub ->
                val filterValue = "channel.id like '*family*'"
                pubnub.getMemberships(
                    uuid = uuid,
                    filter = filterValue,
                    includeChannelDetails = PNChannelDetailsLevel.CHANNEL_WITH_CUSTOM
                )?.async { result, status ->
                    if (status.error) {
                        println("ScopeDebug: Get channel error ${status.statusCode}")
                        if (status.statusCode == PubnubForbiddenErrorCode) {
                            invalidateToken()
                        }
                        continuation.resume(null)
                    } else {
                        val channels: MutableList<ChannelEntity> = mutableListOf()
                        println("ScopeDebug: Get channel successful")
                        // Memberships without a channel id, and those the mapper rejects, are left
                        // out of the replacement list.
                        result?.data?.filter { it.channel?.id != null }?.forEach {
                            val channelEntity = it.toChannelEntity(uuid)
                            if (channelEntity != null) {
                                channels.add(channelEntity)
                            }
                        }

                        continuation.resume(channels)
                    }
                }
            } ?: continuation.resume(null)
        }?.also { channels ->
            channelDao.removeAndInsertAllChannels(channels)
            // The ids are read back from the table after the replacement instead of taken from the
            // fetched list.
            val channelIds = channelDao.getChannelIds()
            subscribeToChannels(channels = channelIds)
            // registerFcm first waits 2000 ms, so a successful fetch keeps the caller suspended at
            // least that long.
            registerFcm()
            return@fetchChannelList
        } ?: return@fetchChannelList
    }

    private fun invalidateToken() {
        _tokenExpireEvent.tryEmit(Unit)
    }

    /**
     * Removes every push registration of the stored old FCM token, then registers the current
     * token on all stored channel ids. Both requests are fire-and-forget, and their results are
     * ignored.
     */
    suspend fun registerFcm() {
        delay(2000)

        val oldFcmToken = dataStore.data
            .map { it[ChatRepository.tempPubnubOldFcmToken] }
            .firstOrNull()
        oldFcmToken?.let {oldToken ->
            pubnub?.removeAllPushNotificationsFromDeviceWithPushToken(
                pushType = PNPushType.FCM,
                deviceId = oldToken,
                environment = PNPushEnvironment.PRODUCTION
            )?.async { _, _ ->
                // ignore it
            }
        }

        // Without a current token it stops here, although the removal for the old token has
        // already been sent.
        val fcmToken = dataStore.data.map { it[ChatRepository.tempPubnubCurrentFcmToken] }.firstOrNull() ?: return
        pubnub?.addPushNotificationsOnChannels(
            pushType = PNPushType.FCM,
            channels = channelDao.getChannelIds(),
            deviceId = fcmToken,
            environment = PNPushEnvironment.PRODUCTION
        )?.async { _, _ ->
            // ignore it
        }
    }

    /**
     * Only removes push registrations for the stored old token; the current token's registrations
     * are left in place.
     */
    suspend fun unregisterFcm() {
        val oldFcmToken = dataStore.data
            .map { it[ChatRepository.tempPubnubOldFcmToken] }
            .firstOrNull()
        oldFcmToken?.let {
            pubnub?.removeAllPushNotificationsFromDeviceWithPushToken(
                pushType = PNPushType.FCM,
                deviceId = it,
                environment = PNPushEnvironment.PRODUCTION
            )?.async { _, _ ->
                // ignore it
            }
        }
    }

    /**
     * Keys and values of the same map iterate in matching order, so each channel is paired with
     * its own time token. A null time token becomes 0, so every stored message in that channel is
     * counted. Errors or a missing client give an empty map, and a successful response without
     * channels gives null.
     */
    suspend fun fetchChannelsUnreadMessagesCount(channels: Map<String, Long?>): Map<String, Long?>? {
        return suspendCoroutine { continuation ->
            pubnub?.let {
                it.messageCounts(
                    channels.keys.toList(),
                    channels.values.map { timeToken -> timeToken ?: 0L }
                )?.async { result, status ->
                    if (status.error) {
                        continuation.resume(emptyMap())
                    } else {
                        continuation.resume(
                            result?.channels
                        )
                    }
                }
            } ?: continuation.resume(emptyMap())
        }
    }

    /**
     * The default page sets no start, end or count, leaving paging to the server. The returned
     * list is a reversed view of the server's order for the one requested channel; errors give an
     * empty list.
     */
    suspend fun getAllMessages(
        channel: String,
        page: PNBoundedPage = PNBoundedPage(null, null, null)
    ): List<PNFetchMessageItem> {
        return suspendCoroutine { continuation ->
            pubnub?.fetchMessages(
                channels = listOf(channel),
                page = page
            )?.async { result, status ->
                if (status.error) {
                    continuation.resume(
                        emptyList()
                    )
                } else {
                    continuation.resume(
                        result?.channels?.get(channel)?.asReversed() ?: emptyList()
                    )
                }
            } ?: continuation.resume(emptyList())
        }
    }

    /**
     * includeCount fills size with the total member count, and members holds the returned page of
     * members with their custom data. A 403 also raises the token-expired event, and any error or
     * a missing client gives null.
     */
    suspend fun getChannelInfo(channelId: String): PubnubChannelInfo? {
        return suspendCoroutine { continuation ->
            pubnub?.getChannelMembers(
                channel = channelId,
                includeCount = true,
                includeCustom = true,
                includeUUIDDetails = PNUUIDDetailsLevel.UUID_WITH_CUSTOM,
            )?.async { result, status ->
                if (status.error) {
                    if (status.statusCode == PubnubForbiddenErrorCode) {
                        invalidateToken()
                    }
                    continuation.resume(
                        null
                    )
                } else {
                    continuation.resume(
                        PubnubChannelInfo(
                            channelId = channelId,
                            size = result?.totalCount,
                            members = result?.data?.toList() ?: emptyList()
                        )
                    )
                }
            } ?: continuation.resume(null)
        }
    }

    /**
     * Requests run one after another, one per channel. The result keeps the input order, with null
     * for each channel whose lookup failed, and an empty input gives an empty list.
     */
    suspend fun fetchChannelsInfo(channelIds: List<String>): List<PubnubChannelInfo?> {
        val result = mutableListOf<PubnubChannelInfo?>()
        for (channelId in channelIds) {
            result.add(getChannelInfo(channelId))
        }
        return result
    }

    /**
     * The flag is set before emitting, so collectors that react to true and resend messages
     * already see hasConnection as true.
     */
    override fun onConnect() {
        hasConnection = true
        _networkConnectEvent.tryEmit(true)
    }

    override fun onDisconnect() {
        hasConnection = false
        _networkConnectEvent.tryEmit(false)
    }

    /**
     * Only checks whether a client exists, not whether it is connected or its token is valid.
     */
    fun isPubnubInstantiated(): Boolean = pubnub != null

    companion object {
        /**
         * HTTP 403 Forbidden; the listener and each remote call treat it as an expired token.
         */
        private const val PubnubForbiddenErrorCode = 403
    }
}
