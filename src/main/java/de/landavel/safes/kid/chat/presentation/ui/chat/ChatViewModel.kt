package de.landavel.safes.kid.chat.presentation.ui.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.chat.domain.model.ChannelType
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.model.MessageParam
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

/**
 * State of one open chat: the channel's info and send right, its paged history, the text being
 * typed, and sending, resending and marking the channel as seen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val childInteractor: ChildInteractor,
) : BaseViewModel() {

    private val channelId = MutableStateFlow<String?>(null)

    private val historyRequest = MutableSharedFlow<Unit>(replay = 1)

    var messageToSend by mutableStateOf("")
        private set

    var chatHistoryLoading by mutableStateOf(false)
        private set

    var sendMessageLoading by mutableStateOf(false)
        private set

    var isPvChannel by mutableStateOf(false)
        private set

    val channelInfo: Flow<ChatChannel?> = channelId.filterNotNull()
        .flatMapLatest { chatInteractor.channelInfoById(it) }
        .onEach { isPvChannel = it?.type == ChannelType.OneToOne }

    val canSendMessage: Flow<Boolean> = channelId.filterNotNull()
        .flatMapLatest { chatInteractor.canSendMessage(it) }

    /** Restarts on each updateChannelHistory, for the channel set last. */
    val chatHistory: Flow<PagingData<Message>> = historyRequest
        .flatMapLatest {
            val channel = channelId.filterNotNull().first()
            val userId = childInteractor.getChild(Unit).first()?.childId.orEmpty()
            chatInteractor.chatHistory(Pair(channel, userId))
        }
        .onEach { chatHistoryLoading = false }
        .cachedIn(viewModelScope)

    fun setChatChannelId(id: String) {
        channelId.value = id
    }

    fun updateChannelHistory() {
        chatHistoryLoading = true
        historyRequest.tryEmit(Unit)
    }

    fun fetchChannelMembers(channelId: String) {
        invoke(chatInteractor.fetchChannelMembersInfo, channelId)
    }

    fun setLastSeen(channelId: String) {
        invoke(chatInteractor.setChannelsLastSeen, channelId)
    }

    fun setChannelUnreadMessagesToZero(channelId: String) {
        invoke(chatInteractor.clearUnreadMessageCount, channelId)
    }

    fun setSentMessage(message: String) {
        messageToSend = message
    }

    fun sendMessage() {
        val channel = channelId.value ?: return
        val param = MessageParam(channelId = channel, message = messageToSend)
        messageToSend = ""
        invoke(chatInteractor.sendMessage, param).onError().onProgressChanged { sendMessageLoading = it }
    }

    fun resendMessage(message: Message) {
        invoke(chatInteractor.resendMessage, message)
    }
}
