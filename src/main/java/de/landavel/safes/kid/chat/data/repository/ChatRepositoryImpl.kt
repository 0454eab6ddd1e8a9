package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.work.WorkManager
import com.pubnub.api.models.consumer.PNBoundedPage
import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.chat.data.local.PubnubController
import de.landavel.safes.kid.chat.data.local.dao.ChannelDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.kid.chat.data.local.dao.MessageDao
import de.landavel.safes.kid.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import de.landavel.safes.kid.chat.data.remote.ChatApi
import de.landavel.safes.kid.chat.data.remote.model.ChannelsTimeTokenResponse
import de.landavel.safes.kid.chat.data.remote.model.ChatContactsResponse
import de.landavel.safes.kid.chat.data.remote.model.CreateChannelResponse
import de.landavel.safes.kid.chat.data.remote.model.PrivateChannelExistResponse
import de.landavel.safes.kid.chat.data.remote.model.PubnubTokenResponse
import de.landavel.safes.kid.chat.data.remote.worker.FetchPubnubTokenWorker
import de.landavel.safes.kid.chat.data.remote.worker.SendPendingMessagesWorker
import de.landavel.safes.kid.chat.data.remote.worker.SetChannelLastSeenWorker
import de.landavel.safes.kid.chat.data.repository.mapper.toChannelAccessEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toChannelMemberEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toChannelsTimeToken
import de.landavel.safes.kid.chat.data.repository.mapper.toChatContact
import de.landavel.safes.kid.chat.data.repository.mapper.toCreateChannel
import de.landavel.safes.kid.chat.data.repository.mapper.toMessageEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toPrivateChannelExist
import de.landavel.safes.kid.chat.data.util.PubnubTimeUtil
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.model.ChatContact
import de.landavel.safes.kid.chat.domain.model.CreateChannel
import de.landavel.safes.kid.chat.domain.model.CreateChannelParam
import de.landavel.safes.kid.chat.domain.model.LastMessage
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.model.MessageParam
import de.landavel.safes.kid.chat.domain.model.MessageType
import de.landavel.safes.kid.chat.domain.model.PrivateChannelExist
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The chat data: channels, members and messages in chat.db, kept in step with PubNub through
 * [PubnubController] once a PubNub token is stored, and the chat calls of the server.
 */
class ChatRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    internal val credentialRepository: CredentialRepository,
    internal val childRepository: ChildRepository,
    internal val pubnubController: PubnubController,
    private val socketEventManager: SocketEventManager,
    private val channelDao: ChannelDao,
    internal val dataStore: DataStore<Preferences>,
    private val messageDao: MessageDao,
    internal val channelMemberDao: ChannelMemberDao,
    internal val workManager: WorkManager,
    internal val channelPermissionDao: ChannelPermissionDao,
    featureWithActionsDao: FeatureWithActionsDao,
    accessRepository: AccessRepository,
) : ChatRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var pubnubJob: Job? = null

    /** True from maybeInitiatePubnub until the first token is set up. */
    @Volatile
    internal var isPubnubInitializing = false

    override fun maybeInitiatePubnub() {
        // A running job whose token came before the child was stored left PubNub uninitialized: start it again.
        if (isPubnubInitializing || pubnubJob?.isActive == true && pubnubController.isPubnubInstantiated()) return
        pubnubJob?.cancel()
        isPubnubInitializing = true
        pubnubJob = scope.launch {
            launch { NewMessagesObserver(this@ChatRepositoryImpl)() }
            launch { NetworkConnectObserver(this@ChatRepositoryImpl)() }
            launch { observePubnubChannelUpdate() }
            launch { registerFcmOnTokenChange() }
            launch { pubnubController.tokenExpiredEvent.collect { FetchPubnubTokenWorker.startWorker(workManager) } }
            runCatching { getNewPubnubTokenAndStore() }
            observePubnubToken()
        }
    }

    /** Every stored token (re)initializes PubNub and the channel data. */
    internal suspend fun observePubnubToken() = setUpPubnubToken()

    /** A channel the server added (socket update_pubnub_channels) comes with a new token. */
    internal suspend fun observePubnubChannelUpdate() =
        socketEventManager.pubnubChannelCreation.collect { runCatching { getNewPubnubTokenAndStore() } }

    internal suspend fun handleNewMessage(message: MessageEntity) {
        messageDao.insert(message)
        if (message.type == MessageType.Received) {
            channelDao.increaseUnreadMessages(message.channelId)
        }
    }

    override fun terminatePubnub() {
        pubnubJob?.cancel()
        pubnubJob = null
        isPubnubInitializing = false
        pubnubController.terminate()
    }

    override suspend fun getNewPubnubTokenAndStore() {
        val response = client.get {
            url { path(ChatApi.GeneratePubnubToken) }
            contentType(ContentType.Application.Json)
        }.body<PubnubTokenResponse>()
        credentialRepository.storePubnubToken(response.token)
    }

    /** The memberships, their rights, names, members, unread counts and last messages. */
    internal suspend fun fetchChannelsNeededInfo() {
        fetchChannels()
        channelDao.getChannelIds().let { ids ->
            pubnubController.fetchChannelsInfo(ids).filterNotNull().forEach { info ->
                channelDao.updateChannelSize(info.channelId, info.size ?: 0)
                channelMemberDao.removeAndInsertAllMemberOfChannel(info.toChannelMemberEntity(), info.channelId)
            }
        }
        fetchChannelsUnreadMessagesCount()
        fetchChannelsRecentMessage()
    }

    override suspend fun fetchChannels() {
        val childId = childRepository.getChildId() ?: return
        pubnubController.fetchChannelList(childId)
        val rules = channelPermissionDao.getChannelRules()
        channelDao.getChannelIds().forEach { channelId ->
            val rule = rules.firstOrNull { it.pattern.toRegex().matches(channelId) }
            channelDao.upsertChannelAccess(rule.toChannelAccessEntity(channelId))
        }
        channelDao.getPvChannels().forEach { channel ->
            channel.pvChannelUserId?.let { pubnubController.fetchPvChannelsNameAndAvatar(channel.id, it) }
        }
    }

    override suspend fun fetchChannelsLastSeen() {
        client.get {
            url { path(ChatApi.GetTimeTokens) }
            contentType(ContentType.Application.Json)
        }.body<ChannelsTimeTokenResponse>().toChannelsTimeToken().channelTimeTokens.forEach {
            channelDao.upsertChannelExtra(ChannelExtraEntity(it.channelId, it.time))
        }
    }

    override suspend fun setChannelsLastSeen(channelId: String) {
        SetChannelLastSeenWorker.startWorker(workManager, channelId)
    }

    override suspend fun fetchChannelsUnreadMessagesCount() {
        val lastSeen = channelDao.getAllChannelsWithLastSeen()
            .associate { it.channelEntity.id to it.extra?.lastSeen }
        pubnubController.fetchChannelsUnreadMessagesCount(lastSeen)?.forEach { (channelId, count) ->
            channelDao.updateChannelUnreadMessagesCount(channelId, count ?: 0)
        }
    }

    override suspend fun fetchChannelsRecentMessage() {
        val userId = childRepository.getChildId() ?: return
        channelDao.getChannelIds().forEach { channelId ->
            val last = pubnubController.getAllMessages(channelId, PNBoundedPage(limit = 1))
            messageDao.insertAll(last.mapNotNull { it.toMessageEntity(userId, channelId) })
        }
    }

    override suspend fun fetchChannelMembersInfo(channelId: String) {
        val info = pubnubController.getChannelInfo(channelId) ?: return
        channelDao.updateChannelSize(channelId, info.size ?: 0)
        channelMemberDao.removeAndInsertAllMemberOfChannel(info.toChannelMemberEntity(), channelId)
    }

    override suspend fun fetchCreatedChannelInfo(channelId: String) {
        fetchChannels()
        fetchChannelMembersInfo(channelId)
    }

    override suspend fun sendMessage(messageParam: MessageParam) {
        val fcmToken = SendMessageTokenFlow(dataStore.data).firstOrNull()
        pubnubController.sendMessage(messageParam.channelId, messageParam.message, fcmToken ?: "")
    }

    override suspend fun resendMessage(item: Message) {
        val fcmToken = ResendMessageMappedFlow(dataStore.data).firstOrNull()
        pubnubController.resendMessage(item.toMessageEntity(), fcmToken ?: "")
    }

    override suspend fun tryToSendPendingMessages() {
        SendPendingMessagesWorker.startWorker(workManager)
    }

    override suspend fun sendPendingMessages() {
        val fcmToken = SendPendingMessagesTokenFlow(dataStore.data).firstOrNull()
        messageDao.getPendingMessages().forEach { pubnubController.resendMessage(it, fcmToken ?: "") }
    }

    override suspend fun registerPubnubFcm(fcmToken: String) {
        val oldToken = RegisterPubnubFcmMappedFlow(dataStore.data).firstOrNull()
        dataStore.edit { RegisterPubnubFcmEdit(fcmToken, oldToken)(it) }
    }

    override suspend fun unregisterPubnubFcm() {
        pubnubController.unregisterFcm()
    }

    override suspend fun removeAllTempTokens() {
        dataStore.edit { RemoveAllTempTokensEdit()(it) }
    }

    override suspend fun checkPvChannelExist(userId: String): PrivateChannelExist =
        client.get {
            url { path(ChatApi.CheckPrivateChannelIsExist(userId)) }
            contentType(ContentType.Application.Json)
        }.body<PrivateChannelExistResponse>().toPrivateChannelExist()

    override suspend fun createChannel(param: CreateChannelParam): CreateChannel =
        client.post { url(PostChannelUrlBuilder(ChatApi.CreateChannel, this, param)) }
            .body<CreateChannelResponse>().toCreateChannel()

    override suspend fun getChatContacts(): List<ChatContact> =
        client.get {
            url { path(ChatApi.ChatContacts) }
            contentType(ContentType.Application.Json)
        }.body<ChatContactsResponse>().members.map { it.toChatContact() }

    override fun channelMembers(channelId: String): Flow<List<ChannelMember>> =
        ChannelMembersFlow(channelMemberDao.channelMember(channelId))

    /** Stored messages of the channel, newest first; pages of PubNub history are stored as they are reached. */
    @OptIn(ExperimentalPagingApi::class)
    override fun chatHistory(channelId: String, userId: String): Flow<PagingData<Message>> {
        val sources = InvalidatingPagingSourceFactory { messageDao.messages(channelId) }
        val pages = Pager(
            config = PagingConfig(pageSize = HistoryPageSize),
            remoteMediator = HistoryMediator(channelId, userId),
            pagingSourceFactory = sources,
        ).flow
        // Room's source drops a table change made while its first load runs: each change renews the source.
        return flow {
            coroutineScope {
                launch { messageDao.count(channelId).collect { sources.invalidate() } }
                pages.collect(ChatHistoryCollector(this@flow, this@ChatRepositoryImpl, channelId))
            }
        }
    }

    override suspend fun clearUnreadMessageCount(channelId: String) {
        channelDao.clearUnreadMessageCount(channelId)
    }

    override fun channelLastMessage(): Flow<List<LastMessage>> =
        ChannelLastMessageFlow(messageDao.channelsLastMessage())

    override fun channels(): Flow<List<ChatChannel>> = ChannelsFlow(channelDao.channels())

    override fun channelInfoId(channelId: String): Flow<ChatChannel> =
        ChannelInfoIdFlow(channelDao.channel(channelId))

    override fun hasNewMessage(param: Unit): Flow<Boolean> =
        channelDao.channelsUnreadCount().map { counts -> counts.any { it > 0 } }

    override fun canSendMessage(channelId: String): Flow<Boolean> = channelDao.canWrite(channelId)

    override fun invalidatePubnubData(): Flow<Unit> =
        InvalidatePubnubDataMappedFlow(socketEventManager.pubnubChannelCreation)

    override suspend fun removeFromLocalChannels(channelId: String) {
        channelDao.removeChannelWithAccess(channelId)
        messageDao.removeAllMessages(channelId)
    }

    override suspend fun removeAllData() {
        channelDao.removeAllChannel()
        channelDao.removeAllChannelAccess()
        channelDao.removeAllChannelExtra()
        channelMemberDao.removeAll()
        channelPermissionDao.removeAll()
        messageDao.removeAllMessages()
    }

    /** Refresh reads the newest page of the channel's PubNub history; append the page before the oldest stored message. */
    @OptIn(ExperimentalPagingApi::class)
    private inner class HistoryMediator(
        private val channelId: String,
        private val userId: String,
    ) : RemoteMediator<Int, MessageEntity>() {
        override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageEntity>): MediatorResult {
            val start = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> messageDao.oldestMessageTimeToken(channelId)?.let(PubnubTimeUtil::millisToTimeToken)
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
            val page = pubnubController.getAllMessages(channelId, PNBoundedPage(start = start, limit = HistoryPageSize))
            val items = page.mapNotNull { it.toMessageEntity(userId, channelId) }
            if (loadType == LoadType.REFRESH) {
                messageDao.removeSentMessagesAndInsertAll(channelId, items)
            } else {
                messageDao.insertAll(items)
            }
            return MediatorResult.Success(endOfPaginationReached = page.size < HistoryPageSize)
        }
    }

    private companion object {
        const val HistoryPageSize = 25
    }
}
