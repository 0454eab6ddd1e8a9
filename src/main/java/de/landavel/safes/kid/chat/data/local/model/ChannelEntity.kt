package de.landavel.safes.kid.chat.data.local.model

/**
 * unreadMessagesCount is nullable, so a missing count stays distinct from zero.
 */
data class ChannelEntity(
    val id: String,

    val channelName: String,
    val avatar: String?,
    val unreadMessagesCount: Long?,
    val isDeleted: Boolean,
    val isGroup: Boolean,
    val isDefaultGroup: Boolean,
    val size: Int,
    val pvChannelUserId: String?,
    val isFamily: Boolean,
)
