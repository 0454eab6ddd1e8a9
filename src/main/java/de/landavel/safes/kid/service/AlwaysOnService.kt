/*
 * Runs a started, never-bound service that keeps itself in the foreground with an ongoing
 * notification. Each start command first has the injected interactor set up the notification
 * channel, then builds the notification on that channel and passes it to startForeground under a
 * fixed id.
 */
package de.landavel.safes.kid.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import dagger.hilt.android.AndroidEntryPoint

import de.landavel.safes.kid.notification.R
import de.landavel.safes.kid.notification.domain.SafesNotification
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor

import javax.inject.Inject

@AndroidEntryPoint
class AlwaysOnService : Hilt_AlwaysOnService() {
    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    /**
     * Returning null refuses every bind request, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationId = SafesNotification.AlwaysOnServiceNotificationId
        val notification = createNotification()

        // This runs on every start command with the same id, so a repeated start replaces the
        // shown notification instead of adding a second one.
        startForeground(notificationId, notification)

        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method again, possibly with a null intent, which this method never reads.
        return START_STICKY
    }

    private fun createNotification(): Notification {
        // Runs before the builder so that the channel id passed below names a channel that has
        // already been set up.
        notificationInteractor.createAlwaysOnServiceChannel.invoke(Unit)

        // The ongoing flag stops the user from swiping the notification away while the service
        // runs.
        val builder = NotificationCompat.Builder(
            applicationContext,
            SafesNotification.AlwaysOnServiceChannelId
        )
            .setSmallIcon(R.drawable.safes_monochrome)
            .setContentTitle(
                applicationContext.getString(
                    R.string.always_on_service_title
                )
            )
            .setContentText(
                applicationContext.getString(
                    R.string.always_on_service_content
                )
            )
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOngoing(true)

        return builder.build()
    }
}
