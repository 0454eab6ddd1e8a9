/*
 * Describes one chat channel with display data, a nullable unread count, deletion flag and kind.
 */
package de.landavel.safes.kid.chat.domain.model

data class ChatChannel(
    val id: String,
    val avatar: String?,
    val name: String?,
    val unreadMessages: Long?,
    val isDeleted: Boolean,
    val isGroup: Boolean,
    val type: ChannelType,
    val size: Int
)
