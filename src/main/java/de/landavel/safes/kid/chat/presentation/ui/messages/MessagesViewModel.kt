/*
 * Gives the messages screen its chat channels, last messages and app access state, all created
 * once per view model, and lets it ask the chat interactor to fetch recent messages.
 */
package de.landavel.safes.kid.chat.presentation.ui.messages

import androidx.lifecycle.LiveData
import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.model.LastMessage
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class MessagesViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val accessInteractor: AccessInteractor,
) : BaseViewModel() {

    /**
     * Null emissions are dropped, so collectors only ever receive actual channel lists.
     */
    val channels: Flow<List<ChatChannel>> = chatInteractor.channels(Unit).filterNotNull()
    val lastMessages: Flow<List<LastMessage>> = chatInteractor.lastMessages(Unit)
    /**
     * Access state is exposed as LiveData, while channels and last messages stay flows.
     */
    val appAccess: LiveData<AppAccess> = accessInteractor.monitorAppAccess(Unit).toLiveData()

    /**
     * Any value the interactor call returns is discarded here.
     */
    fun fetchChannelsRecentMessage() {
        chatInteractor.fetchChannelsRecentMessage(Unit)
    }
}
