package de.landavel.safes.kid.notification.domain.manager

interface NotificationManager {
    fun showNotification(title: String, message: String, notificationId: Int)

    companion object {
        fun getSafesDeepLink(destination: String): String {
            return "safes://$destination"
        }
    }
}
