/*
 * Maps each preferences snapshot to its stored current FCM token, emitting null when that key is
 * absent.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.kid.chat.domain.repository.ChatRepository

import kotlinx.coroutines.flow.FlowCollector

class RegisterPubnubFcmMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[ChatRepository.tempPubnubCurrentFcmToken])
    }
}
