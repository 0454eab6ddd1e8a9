package de.landavel.safes.kid.notification.domain

/**
 * Contract for producing platform tray notifications: the always-on service
 * channel, database-download notifications and general notifications.
 */
interface SafesNotification {

    /** Registers the notification channel used by the always-on service. */
    fun createAlwaysOnServiceChannel()

    /** Shows the database download notification, optionally as ongoing. */
    fun showDatabaseNotification(message: String, isOngoing: Boolean)

    /** Removes the database download notification. */
    fun cancelDatabaseNotification()

    /**
     * Shows a general notification.
     *
     * @param destination Optional app-relative route, see [getSafesDeepLink].
     */
    fun showGeneralNotification(
        title: String,
        message: String,
        notificationId: Int,
        destination: String? = null,
    )

    /**
     * The service and download IDs differ (5663 vs 5664), so neither notification replaces the
     * other. General notifications should avoid both values.
     */
    companion object {
        /** Notification ID for the always-on service notification. */
        const val AlwaysOnServiceNotificationId = 5663

        /** Channel ID for the always-on service channel. */
        const val AlwaysOnServiceChannelId = "de.landavel.safes.kid.always_on_service"

        /** Channel ID for database-download notifications. */
        const val DatabaseDownloadChannelId = "de.landavel.safes.kid.database_download"

        /** Notification ID for database-download notifications. */
        const val DatabaseDownloadNotificationId = 5664

        /** Returns the `safes://` deep-link URL string for an app-relative [destination] route. */
        fun getSafesDeepLink(destination: String): String {
            return "safes://$destination"
        }
    }
}
