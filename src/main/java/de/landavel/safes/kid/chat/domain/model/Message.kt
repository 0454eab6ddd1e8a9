/*
 * A chat message with sender details, direction, delivery status and timestamps.
 */
package de.landavel.safes.kid.chat.domain.model

/**
 * Only header is var, so it may change after creation.
 */
data class Message(
    val id: String,
    val message: String,
    val time: String,
    val timeToken: Long,
    val type: MessageType,
    val status: MessageStatus,
    val channelId: String,
    var header: String,
    val senderAvatar: String?,
    val senderName: String?,
    val senderId: String,
)
