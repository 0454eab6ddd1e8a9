/*
 * Backs the new-message screen. It requests the chat contact list when the view model is
 * constructed, with progress and errors reported. When a contact is picked, it asks the interactor
 * to create a channel with that contact and publishes the result as an Event in Compose state.
 */
package de.landavel.safes.kid.chat.presentation.ui.new_message

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.chat.domain.model.ChatContact
import de.landavel.safes.kid.chat.domain.model.CreateChannel
import de.landavel.safes.kid.chat.domain.model.CreateChannelParam
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject

class NewMessageViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
) : BaseViewModel() {

    /**
     * Stays null until the first createChatChannel result arrives; each later result replaces it
     * with a new Event.
     */
    var onCreateChatChannel: Event<CreateChannel>? by mutableStateOf(null)

    val chatContactList: LiveData<List<ChatContact>> = chatInteractor.getChatContacts.invoke(Unit).toLiveData(
        withProgress = true,
        withError = true
    )

    /**
     * Kept apart from the contact list's progress and updated only from createChannel's progress
     * callback.
     */
    var createChannelLoading: Boolean by mutableStateOf(false)

    fun createChannel(chatContact: ChatContact) {
        chatInteractor.createChatChannel.invoke(
            param = CreateChannelParam(chatContact),
            onResult = {
                onCreateChatChannel = Event(it)
            }
        ).onError().onProgressChanged {
            createChannelLoading = it
        }
    }

}
