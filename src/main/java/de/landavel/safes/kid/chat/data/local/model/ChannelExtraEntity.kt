package de.landavel.safes.kid.chat.data.local.model

/**
 * lastSeen is nullable; null means no value, not time zero.
 */
data class ChannelExtraEntity(
    val channelId: String,

    val lastSeen: Long?,
)
