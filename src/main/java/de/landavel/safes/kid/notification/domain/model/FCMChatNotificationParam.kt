/*
 * Chat payload; ShowChatNotification routes to channelId and uses the message hash as the
 * notification ID.
 */
package de.landavel.safes.kid.notification.domain.model

data class FCMChatNotificationParam(
    val title: String,
    val message: String,
    val channelId: String?,
)
