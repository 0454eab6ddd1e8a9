/*
 * Edit step for a preferences store that records the current FCM token and, when given, the
 * previous one.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.kid.chat.domain.repository.ChatRepository

internal class RegisterPubnubFcmEdit(
    private val fcmToken: String,
    private val oldToken: String?,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[ChatRepository.tempPubnubCurrentFcmToken] = fcmToken
        // A null old token leaves any already stored old token in place rather than clearing it.
        oldToken?.let {
            preferences[ChatRepository.tempPubnubOldFcmToken] = it
        }
    }
}
