/*
 * Carries a channel id and message text as one parameter object.
 */
package de.landavel.safes.kid.chat.domain.model

data class MessageParam(
    val channelId: String,
    val message: String,
)
