package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.notification.domain.manager.ChatNotificationManager
import de.landavel.safes.kid.notification.domain.model.FCMChatNotificationParam
import javax.inject.Inject

/**
 * Posts a local notification for an incoming chat message, using the message's hash as notification ID.
 */
class ShowChatNotification @Inject constructor(
    private val notificationManager: ChatNotificationManager,
) {

    operator fun invoke(param: FCMChatNotificationParam) {
        // The ID is the message's hashCode, so two messages with identical text share an ID and
        // the second replaces the first.
        notificationManager.showNotification(
            title = param.title,
            message = param.message,
            notificationId = param.message.hashCode(),
            destination = param.channelId,
        )
    }
}
