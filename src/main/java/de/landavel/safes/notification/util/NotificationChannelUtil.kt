/*
 * Registers a high-importance notification channel with the system so that notifications posted
 * under its ID can be shown.
 */
package de.landavel.safes.notification.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationChannelUtil {

    fun createNotificationChannel(channelId: String, channelName: String, channelDescription: String?, context: Context) {
        // NotificationChannel only exists from API 26, so on older versions nothing happens and no
        // channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                // When the description is null, it is left unset instead of being cleared.
                channelDescription?.let {
                    description = it
                }
            }
            // Register the channel with the system
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // If a channel with this ID already exists, the system updates its name and
            // description but keeps its existing importance.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
