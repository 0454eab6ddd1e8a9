/*
 * Bundles the chat use cases into one injectable object, so a screen's view model can take a
 * single constructor dependency and reach each use case through a property. The class holds no
 * logic or state of its own. Every property is a public read-only reference, set once by the
 * dependency injector through the annotated constructor.
 */
package de.landavel.safes.kid.chat.domain.usecase.interactor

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

import javax.inject.Inject

/**
 * Each constructor parameter is a val, so callers invoke use cases directly, as in
 * interactor.channelMembers(id). Adding a use case means adding a parameter here, and the injector
 * must be able to build that type or the whole interactor cannot be created.
 */
class ChatInteractor @Inject constructor(
    val maybeInitializePubnub: MaybeInitializePubnub,
    val terminatePubnub: TerminatePubnub,
    val getChatContacts: GetChatContacts,
    val createChatChannel: CreateChatChannel,
    val chatHistory: ChatHistory,
    val sendMessage: SendMessage,
    val resendMessage: ResendMessage,
    val setChannelsLastSeen: SetChannelsLastSeen,
    val fetchChannelsUnreadMessagesCount: FetchChannelsUnreadMessagesCount,
    val clearUnreadMessageCount: ClearUnreadMessageCount,
    val hasNewMessage: HasNewMessage,
    val channelInfoById: ChannelInfoById,
    val channelMembers: ChannelMembers,
    val canSendMessage: CanSendMessage,
    val channels: Channels,
    val fetchChannelsRecentMessage: FetchChannelsRecentMessage,
    val lastMessages: LastMessages,
    val fetchChannelMembersInfo: FetchChannelMembersInfo,
    val fetchChannelsLastSeen: FetchChannelsLastSeen
)
