package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toMessage
import de.landavel.safes.kid.chat.domain.model.Message

/**
 * Turns one stored message of a channel into a domain message, with the sender's name and avatar
 * taken from the channel's member rows.
 */
internal class ChatHistoryItemMapper(
    private val repository: ChatRepositoryImpl,
    private val channelId: String,
) : suspend (MessageEntity) -> Message {
    override suspend fun invoke(item: MessageEntity): Message = item.toMessage(
        senderAvatar = repository.channelMemberDao.getUserAvatar(channelId, item.senderId),
        senderName = repository.channelMemberDao.getUserName(channelId, item.senderId),
    )
}
