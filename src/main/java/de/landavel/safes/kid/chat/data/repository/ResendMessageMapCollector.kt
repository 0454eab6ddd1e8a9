/*
 * Same mapping as RegisterPubnubFcmMapCollector: each preferences snapshot becomes its current FCM
 * token, or null when unset.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.kid.chat.domain.repository.ChatRepository

import kotlinx.coroutines.flow.FlowCollector

class ResendMessageMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[ChatRepository.tempPubnubCurrentFcmToken])
    }
}
