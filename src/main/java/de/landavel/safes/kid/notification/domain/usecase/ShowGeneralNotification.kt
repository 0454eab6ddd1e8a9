/*
 * Shows an FCM notification's title and message through NotificationManager; unlike the other use
 * cases here, it takes no ErrorHandler.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.notification.domain.manager.NotificationManager
import de.landavel.safes.kid.notification.domain.model.FCMNotificationParam
import javax.inject.Inject

class ShowGeneralNotification @Inject constructor(
    private val notificationManager: NotificationManager
) {
    fun invoke(param: FCMNotificationParam) {
        // The title's hashCode is the notification id, so notifications with equal titles get the
        // same id.
        notificationManager.showNotification(param.title, param.message, param.title.hashCode())
    }
}
