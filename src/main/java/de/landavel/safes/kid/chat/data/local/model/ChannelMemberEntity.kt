package de.landavel.safes.kid.chat.data.local.model

/**
 * id, userId and channelId are separate, so one user can have a row in several channels.
 */
data class ChannelMemberEntity(
    val id: String,

    val userId: String,
    val channelId: String,
    val name: String,
    val avatar: String?,
)
