package de.landavel.safes.kid.notification.domain.model

/**
 * A general notification from FCM: its title and text.
 */
data class FCMNotificationParam(
    val title: String,
    val message: String,
)
