package de.landavel.safes.kid.notification.domain.manager

/**
 * Platform abstraction for posting chat-related notifications.
 */
interface ChatNotificationManager {

    /**
     * Posts a chat message notification.
     *
     * @param title Notification heading.
     * @param message Notification body.
     * @param notificationId ID of this notification.
     * @param destination Optional destination of the notification.
     */
    fun showNotification(
        title: String,
        message: String,
        notificationId: Int,
        destination: String? = null,
    )
}
