package de.landavel.safes.kid.notification.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Contract for managing the FCM registration token and the app-closed flag.
 */
interface FCMRepository {

    /** Returns whether the app is marked as closed. */
    suspend fun getIsAppClosed(): Boolean?

    /** Marks whether the app is currently closed. */
    suspend fun setAppClosed(active: Boolean)

    /** Updates the FCM token. */
    fun updateFcmToken(token: String)

    /** Stores the FCM token. */
    suspend fun storeToken(token: String)

    /** Clears the stored data. */
    suspend fun removeAll()

    /**
     * DataStore persists values under these key strings. Renaming "fcm_token" or "app_is_close"
     * would lose values already stored on installed devices.
     */
    companion object {
        val FCMTokenPreferencesKey: Preferences.Key<String> = stringPreferencesKey("fcm_token")
        val appClosed: Preferences.Key<Boolean> = booleanPreferencesKey("app_is_close")
    }
}
