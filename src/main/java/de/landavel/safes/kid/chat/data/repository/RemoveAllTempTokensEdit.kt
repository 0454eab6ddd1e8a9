/*
 * Edit step that deletes both stored FCM tokens and the chat-announcement preference; a key that
 * is already absent stays absent.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.kid.chat.domain.repository.ChatRepository

internal class RemoveAllTempTokensEdit {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(ChatRepository.tempPubnubCurrentFcmToken)
        preferences.remove(ChatRepository.tempPubnubOldFcmToken)
        preferences.remove(ChatRepository.chatAnnouncementPreferenceKey)
    }
}
