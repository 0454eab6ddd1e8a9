package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the same key as RegisterPubnubFcmMappedFlow, so both emit identical token sequences.
 */
class ResendMessageMappedFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // gets data from one flow and transforms the value before emitting it to the next one
        source.collect(ResendMessageMapCollector(collector))
    }
}
