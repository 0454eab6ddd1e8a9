/*
 * Pairs a channel id with its latest message text and time string.
 */
package de.landavel.safes.kid.chat.domain.model

data class LastMessage(
    val channelId: String,
    val lastMessage: String,
    val time: String
)
