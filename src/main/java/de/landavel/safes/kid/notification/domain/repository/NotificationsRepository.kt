package de.landavel.safes.kid.notification.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * Contract for notification-related persistence.
 */
interface NotificationsRepository {

    fun initialize()

    /** Emits whether the user should be notified about downloading the offline databases. */
    fun shouldBeNotifiedForDownloadOfflineDbs(): Flow<Boolean>

    /** Marks the notification first visit. */
    suspend fun setFirstVisit()

    /** Clears stored data. */
    suspend fun removeAllData()

    fun terminate()

    companion object {
        // DataStore persists the flag under this key string. Changing "notification_first_visit"
        // would lose flags already stored under the old name.
        val notificationFirstVisitPreferenceKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("notification_first_visit")
    }
}
