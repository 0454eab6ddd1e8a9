/*
 * Implements SafesNotification with Android's notification APIs: it registers two low-importance
 * channels and posts or removes a silent offline-database download notification. Channels exist
 * only on API 26 and later, so they are created only there; on older versions the builder's
 * priority setting takes their place. Showing a download notification registers its channel first,
 * so it needs no prior setup call, while the always-on channel is created only through its own
 * method. Every download notification uses one fixed id, so each new one replaces the previous
 * one.
 */
package de.landavel.safes.kid.notification.presentation.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.kid.notification.R
import de.landavel.safes.kid.notification.domain.SafesNotification

import javax.inject.Inject

class SafesNotificationImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SafesNotification {

    /**
     * Safe to call repeatedly: the platform treats a channel id that already exists as an update
     * of its name and description.
     */
    override fun createAlwaysOnServiceChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.always_on_service_channel_name)
            val descriptionText =
                context.getString(R.string.always_on_service_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel =
                NotificationChannel(ALWAYS_ON_SERVICE_CHANNEL_ID, name, importance).apply {
                    description = descriptionText
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Runs before every download notification, relying on the same update-on-existing-id
     * behaviour, so the channel exists before notify targets it.
     */
    private fun createDatabaseDownloadChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.database_download_channel_name)
            val descriptionText =
                context.getString(R.string.database_download_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel =
                NotificationChannel(DATABASE_DOWNLOAD_CHANNEL_ID, name, importance).apply {
                    description = descriptionText
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun showDatabaseNotification(message: String, isOngoing: Boolean) {
        createDatabaseDownloadChannel()
        
        // Throws if the system returns no manager; the exception reaches the caller, unlike in
        // cancelDatabaseNotification.
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            
        val notification = NotificationCompat.Builder(context, DATABASE_DOWNLOAD_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.database_download_title))
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_download)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(isOngoing)
            .setSilent(true)
            .build()
            
        notificationManager.notify(DATABASE_DOWNLOAD_NOTIFICATION_ID, notification)
    }

    override fun cancelDatabaseNotification() {
        // Every failure, including a missing manager, is swallowed, so cancelling when nothing is
        // shown has no effect.
        runCatching {
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            notificationManager.cancel(DATABASE_DOWNLOAD_NOTIFICATION_ID)
        }
    }

    override fun showGeneralNotification(
        title: String,
        message: String,
        notificationId: Int,
        destination: String?
    ) {

    }

    /**
     * Channel ids must stay stable: a changed id creates a new channel and leaves the old one with
     * the user's settings.
     */
    private companion object {
        const val ALWAYS_ON_SERVICE_CHANNEL_ID = "de.landavel.safes.kid.always_on_service"
        const val DATABASE_DOWNLOAD_CHANNEL_ID = "de.landavel.safes.kid.database_download"
        const val DATABASE_DOWNLOAD_NOTIFICATION_ID = 5664
    }
}
