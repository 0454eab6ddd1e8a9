package de.landavel.safes.kid.chat

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import de.landavel.safes.kid.access.domain.usecase.FetchAppAccess
import de.landavel.safes.kid.access.domain.usecase.MonitorAppAccess
import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.error.Errors
import de.landavel.safes.kid.chat.data.local.PubnubController
import de.landavel.safes.kid.chat.data.local.database.ChatDatabase
import de.landavel.safes.kid.chat.data.remote.worker.SendPendingMessagesWorker
import de.landavel.safes.kid.chat.data.repository.ChatRepositoryImpl
import de.landavel.safes.kid.chat.domain.usecase.CanSendMessage
import de.landavel.safes.kid.chat.domain.usecase.ChannelInfoById
import de.landavel.safes.kid.chat.domain.usecase.ChannelMembers
import de.landavel.safes.kid.chat.domain.usecase.Channels
import de.landavel.safes.kid.chat.domain.usecase.ChatHistory
import de.landavel.safes.kid.chat.domain.usecase.ClearUnreadMessageCount
import de.landavel.safes.kid.chat.domain.usecase.CreateChatChannel
import de.landavel.safes.kid.chat.domain.usecase.FetchChannelMembersInfo
import de.landavel.safes.kid.chat.domain.usecase.FetchChannelsLastSeen
import de.landavel.safes.kid.chat.domain.usecase.FetchChannelsRecentMessage
import de.landavel.safes.kid.chat.domain.usecase.FetchChannelsUnreadMessagesCount
import de.landavel.safes.kid.chat.domain.usecase.GetChatContacts
import de.landavel.safes.kid.chat.domain.usecase.HasNewMessage
import de.landavel.safes.kid.chat.domain.usecase.LastMessages
import de.landavel.safes.kid.chat.domain.usecase.MaybeInitializePubnub
import de.landavel.safes.kid.chat.domain.usecase.ResendMessage
import de.landavel.safes.kid.chat.domain.usecase.SendMessage
import de.landavel.safes.kid.chat.domain.usecase.SetChannelsLastSeen
import de.landavel.safes.kid.chat.domain.usecase.TerminatePubnub
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.kid.chat.presentation.ui.chat.ChatScreen
import de.landavel.safes.kid.chat.presentation.ui.chat.ChatViewModel
import de.landavel.safes.kid.chat.presentation.ui.messages.MessagesScreen
import de.landavel.safes.kid.chat.presentation.ui.messages.MessagesViewModel
import de.landavel.safes.kid.child.data.local.entity.ChildEntity
import de.landavel.safes.kid.child.data.repository.ChildRepositoryImpl
import de.landavel.safes.kid.child.domain.usecase.GetChild
import de.landavel.safes.kid.child.domain.usecase.GetChildAvatar
import de.landavel.safes.kid.child.domain.usecase.HasUser
import de.landavel.safes.kid.child.domain.usecase.SyncChild
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.kid.credential.data.repository.CredentialRepositoryImpl
import de.landavel.safes.kid.data.network.AndroidNetworkManagerImpl
import de.landavel.safes.kid.data.network.AndroidNetworkStateManager
import de.landavel.safes.kid.idle
import de.landavel.safes.kid.DeviceReportEnv
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowNetwork
import standin.pubnub.PubNubBackend
import standin.server.StandInState

/**
 * The chat as the app joins it, for the chat tests: the server stand-in (through [DeviceReportEnv])
 * granting the child [ChildId] the channels [Family] (read, write, get, join) and [Announcements]
 * (read, get), the PubNub stand-in with the child a member of both, in-memory databases with the
 * child stored, the app's DataStore, network callback, PubnubController, ChatRepositoryImpl and
 * use cases, and the chat and channel-list screens over them.
 */
class ChatEnv(configure: StandInState.() -> Unit = {}) : Closeable {
    val device = DeviceReportEnv {
        pubnubChannels[Family] = PubNubBackend.READ or PubNubBackend.WRITE or PubNubBackend.GET or PubNubBackend.JOIN
        pubnubChannels[Announcements] = PubNubBackend.READ or PubNubBackend.GET
        configure()
    }
    private val context = device.context
    val chatDatabase: ChatDatabase =
        Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).allowMainThreadQueries().build()
    private val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
        File(context.filesDir, "chat-${System.nanoTime()}.preferences_pb")
    }

    /** The app's connectivity listener; [networkUp] / [networkDown] play what the system reports. */
    private val networkState = AndroidNetworkStateManager()
    val pubnubController = PubnubController(
        AndroidNetworkManagerImpl(networkState), chatDatabase.channelDao(), chatDatabase.messageDao(), dataStore
    )
    private val childRepository = ChildRepositoryImpl(device.workManager, device.appDatabase.childDao(), dataStore)
    val repository = ChatRepositoryImpl(
        device.client,
        CredentialRepositoryImpl(dataStore, device.workManager),
        childRepository,
        pubnubController,
        SocketEventManager(),
        chatDatabase.channelDao(),
        dataStore,
        chatDatabase.messageDao(),
        chatDatabase.channelMemberDao(),
        device.workManager,
        chatDatabase.channelRuleDao(),
        device.appDatabase.featureDao(),
        device.accessRepository,
    )
    private val errorHandler = ErrorHandler(Errors("io", "network", "server", "not found", "auth", "denied", "offline", "unknown"))
    val chat = ChatInteractor(
        MaybeInitializePubnub(errorHandler, repository, device.appDatabase.featureDao()),
        TerminatePubnub(repository),
        GetChatContacts(errorHandler, repository),
        CreateChatChannel(errorHandler, repository),
        ChatHistory(errorHandler, repository),
        SendMessage(errorHandler, repository),
        ResendMessage(errorHandler, repository),
        SetChannelsLastSeen(errorHandler, repository),
        FetchChannelsUnreadMessagesCount(errorHandler, repository),
        ClearUnreadMessageCount(errorHandler, repository),
        HasNewMessage(errorHandler, repository),
        ChannelInfoById(errorHandler, repository),
        ChannelMembers(errorHandler, repository),
        CanSendMessage(errorHandler, repository),
        Channels(errorHandler, repository),
        FetchChannelsRecentMessage(errorHandler, repository),
        LastMessages(errorHandler, repository),
        FetchChannelMembersInfo(errorHandler, repository),
        FetchChannelsLastSeen(errorHandler, repository),
    )
    private val child = ChildInteractor(
        HasUser(errorHandler, childRepository),
        GetChildAvatar(errorHandler, childRepository),
        GetChild(errorHandler, childRepository),
        SyncChild(errorHandler, childRepository),
    )

    init {
        PubNubBackend.reset()
        PubNubBackend.addMembership(ChildId, Family, mapOf("name" to "Home"))
        PubNubBackend.addMembership(ChildId, Announcements, mapOf("name" to "Family news"))
        PubNubBackend.addMembership(ParentId, Family)
        PubNubBackend.setUuidMetadata(ParentId, "Alex", mapOf("name" to "Alex"))
        runBlocking {
            device.appDatabase.childDao().insert(ChildEntity(ChildId, "device-1", "Mia", null, "2014", "female", "phone"))
        }
        device.workers[SendPendingMessagesWorker::class.java.name] = { c, p -> SendPendingMessagesWorker(c, p, repository) }
        device.fetchAccess()
        networkUp()
    }

    /** Starts the chat as App / MainViewModel do: MaybeInitializePubnub. */
    fun startChat() = runBlocking { chat.maybeInitializePubnub.execute(Unit) }

    fun networkUp(netId: Int = 1) = networkState.onAvailable(ShadowNetwork.newInstance(netId))

    fun networkDown(netId: Int = 1) = networkState.onLost(ShadowNetwork.newInstance(netId))

    fun await(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) = de.landavel.safes.kid.await(what, timeoutMs, condition)

    /** The chat screen of [channelId] with its own view model, shown in an activity. */
    fun openChat(channelId: String): Pair<ComponentActivity, ChatViewModel> {
        val model = ChatViewModel(chat, child)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ChatScreen(channelId = channelId, onBack = {}, model = model) }
        idle()
        return activity to model
    }

    /** The channel list (MessagesScreen) with its own view model, shown in an activity. */
    fun openMessages(): ComponentActivity {
        val access = AccessInteractor(FetchAppAccess(errorHandler, device.accessRepository), MonitorAppAccess(errorHandler, device.accessRepository))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MessagesScreen(navigateToNewMessage = {}, navigateToChatPage = {}, onBack = {}, viewModel = MessagesViewModel(chat, access)) }
        idle()
        return activity
    }

    override fun close() {
        repository.terminatePubnub()
        chatDatabase.close()
        device.close()
        PubNubBackend.reset()
    }

    companion object {
        const val ChildId = "child-1"
        const val ParentId = "parent-1"
        const val Family = "family.child-1_gp_home"
        const val Announcements = "family.child-1_an"
    }
}
