/*
 * Declares the chat data contract that the use cases in this package call. Suspend members run
 * one-shot sends, fetches and clean-ups, and Flow members expose observed state such as channels,
 * members, paged history and send permission. Many fetch members return Unit, so their results
 * reach callers only through the Flow members. The companion holds shared DataStore preference
 * keys.
 */
package de.landavel.safes.kid.chat.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.paging.PagingData
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.model.ChatContact
import de.landavel.safes.kid.chat.domain.model.CreateChannel
import de.landavel.safes.kid.chat.domain.model.CreateChannelParam
import de.landavel.safes.kid.chat.domain.model.LastMessage
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.model.MessageParam
import de.landavel.safes.kid.chat.domain.model.PrivateChannelExist
import kotlinx.coroutines.flow.Flow

interface ChatRepository {

    suspend fun resendMessage(item: Message)

    suspend fun sendMessage(messageParam: MessageParam)

    /**
     * Returns whether a private channel with this user already exists; CreateChatChannel calls it
     * before createChannel so that it does not create a second channel with the same contact.
     */
    suspend fun checkPvChannelExist(userId: String): PrivateChannelExist

    suspend fun createChannel(param: CreateChannelParam): CreateChannel

    /**
     * Returns Unit, so fetched channel details are visible only through Flow members such as
     * channels or channelInfoId.
     */
    suspend fun fetchCreatedChannelInfo(channelId: String)

    suspend fun getChatContacts(): List<ChatContact>

    fun channelMembers(channelId: String): Flow<List<ChannelMember>>

    /**
     * Returns paged data for Jetpack Paging, so callers collect pages rather than a single full
     * list; both ids are required.
     */
    fun chatHistory(channelId: String, userId: String): Flow<PagingData<Message>>

    suspend fun clearUnreadMessageCount(channelId: String)

    fun channelLastMessage(): Flow<List<LastMessage>>

    fun maybeInitiatePubnub()

    suspend fun getNewPubnubTokenAndStore()

    suspend fun registerPubnubFcm(fcmToken: String)

    suspend fun unregisterPubnubFcm()

    fun terminatePubnub()

    suspend fun removeAllData()

    suspend fun fetchChannelsUnreadMessagesCount()

    suspend fun fetchChannelsRecentMessage()

    suspend fun fetchChannels()

    fun channels(): Flow<List<ChatChannel>>

    fun channelInfoId(channelId: String): Flow<ChatChannel>

    /**
     * Takes a Unit parameter only, which matches the Unit-keyed FlowUseCase signature used
     * elsewhere.
     */
    fun hasNewMessage(param: Unit): Flow<Boolean>

    fun canSendMessage(channelId: String): Flow<Boolean>

    fun invalidatePubnubData(): Flow<Unit>

    suspend fun fetchChannelMembersInfo(channelId: String)

    suspend fun fetchChannelsLastSeen()

    suspend fun setChannelsLastSeen(channelId: String)

    suspend fun removeAllTempTokens()

    suspend fun removeFromLocalChannels(channelId: String)

    suspend fun tryToSendPendingMessages()

    suspend fun sendPendingMessages()

    companion object {
        // These are DataStore Preferences keys: two hold strings and the last holds a boolean. Any
        // code that reads or writes these entries must reuse these exact key objects.
        val tempPubnubOldFcmToken = stringPreferencesKey("pubnub_old_fcm_token")
        val tempPubnubCurrentFcmToken = stringPreferencesKey("pubnub_current_fcm_token")
        val chatAnnouncementPreferenceKey = booleanPreferencesKey("chat_announcement_state")
    }
}
