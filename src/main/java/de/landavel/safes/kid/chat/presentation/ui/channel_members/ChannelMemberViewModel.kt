/*
 * Turns a chat channel id into flows of its members and its channel info, both fed by the shared
 * interactor. Fetching member details is a separate call passed to the inherited invoke.
 */
package de.landavel.safes.kid.chat.presentation.ui.channel_members

import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

class ChannelMemberViewModel @Inject constructor(private val interactor: ChatInteractor) :
    BaseViewModel() {

    private val _channelId = MutableStateFlow<String?>(null)

    /**
     * Stays silent until an id is set, since the null start value is filtered out, and
     * transformLatest cancels the old channel's stream when a new id arrives.
     */
    var members: Flow<List<ChannelMember>> = _channelId.filterNotNull().transformLatest {
        emitAll(interactor.channelMembers(it))
    }

    var channelInfo: Flow<ChatChannel?> = _channelId.filterNotNull().transformLatest {
        emitAll(interactor.channelInfoById(it))
    }

    fun SetChatChannelId(id: String) {
        _channelId.tryEmit(id)
    }

    fun fetchChannelMembers(channelId: String) {
        invoke(interactor.fetchChannelMembersInfo, channelId)
    }

}
