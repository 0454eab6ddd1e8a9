/*
 * One history entry: message text, its time as text, and a status.
 */
package de.landavel.safes.kid.chat.domain.model

data class ChatHistory(
    val message: String,
    val time: String,
    val type: MessageStatus
)
