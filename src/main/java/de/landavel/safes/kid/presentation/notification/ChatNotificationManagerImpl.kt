package de.landavel.safes.kid.presentation.notification

import android.content.Context
import androidx.annotation.DrawableRes
import de.landavel.safes.kid.notification.domain.manager.ChatNotificationManager
import de.landavel.safes.kid.notification.domain.manager.NotificationManager

/**
 * Posts chat messages on the chat channel; a tap opens the conversation
 * (safes://conversation/{destination}) when the message names its channel.
 */
class ChatNotificationManagerImpl(
    private val context: Context,
    private val channelId: String,
    private val channelName: String,
    private val channelDescription: String,
    @DrawableRes private val iconRes: Int,
) : ChatNotificationManager {

    override fun showNotification(title: String, message: String, notificationId: Int, destination: String?) {
        val deepLink = destination?.let { NotificationManager.getSafesDeepLink("conversation/$it") }
        post(context, channelId, channelName, channelDescription, iconRes, title, message, notificationId, deepLink)
    }
}
