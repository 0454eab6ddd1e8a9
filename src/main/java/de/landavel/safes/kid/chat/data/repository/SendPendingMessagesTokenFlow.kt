/*
 * Turns each upstream Preferences emission into the token stored under
 * ChatRepository.tempPubnubCurrentFcmToken, and emits null when it is unset.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendPendingMessagesTokenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts a fresh upstream collection, and this flow holds no state of
        // its own.
        upstream.collect { prefs ->
            collector.emit(prefs[ChatRepository.tempPubnubCurrentFcmToken])
        }
    }
}
