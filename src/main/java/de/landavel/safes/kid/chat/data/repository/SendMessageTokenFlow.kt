/*
 * Maps each Preferences snapshot from upstream to the value under
 * ChatRepository.tempPubnubCurrentFcmToken, or to null when that key is absent.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendMessageTokenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing is deduplicated here, so equal tokens in consecutive snapshots are emitted
        // again.
        upstream.collect { prefs ->
            collector.emit(prefs[ChatRepository.tempPubnubCurrentFcmToken])
        }
    }
}
