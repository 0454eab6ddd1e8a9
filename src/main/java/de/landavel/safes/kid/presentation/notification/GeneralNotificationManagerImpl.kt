package de.landavel.safes.kid.presentation.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.landavel.safes.kid.notification.domain.manager.NotificationManager

/**
 * Posts general notifications on its own channel; a tap opens the app.
 */
class GeneralNotificationManagerImpl(
    private val context: Context,
    private val channelId: String,
    private val channelName: String,
    private val channelDescription: String,
    @DrawableRes private val iconRes: Int,
) : NotificationManager {

    override fun showNotification(title: String, message: String, notificationId: Int) {
        post(context, channelId, channelName, channelDescription, iconRes, title, message, notificationId, null)
    }
}

/**
 * Creates the channel if needed and posts the notification; with [deepLink] a tap opens that
 * safes:// link in the app, else the app's launcher activity.
 */
internal fun post(
    context: Context,
    channelId: String,
    channelName: String,
    channelDescription: String,
    @DrawableRes iconRes: Int,
    title: String,
    message: String,
    notificationId: Int,
    deepLink: String?,
) {
    val manager = NotificationManagerCompat.from(context)
    manager.createNotificationChannel(
        NotificationChannel(channelId, channelName, android.app.NotificationManager.IMPORTANCE_HIGH)
            .apply { description = channelDescription }
    )
    val intent = (if (deepLink == null) context.packageManager.getLaunchIntentForPackage(context.packageName)
    else Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName))
        ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(iconRes)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setContentIntent(intent?.let {
            PendingIntent.getActivity(context, notificationId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        })
        .build()
    manager.notify(notificationId, notification)
}
