package de.landavel.safes.kid.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot to the current temp FCM token, emitting null when it is unset.
 */
class RegisterPubnubFcmMappedFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // gets data from one flow and transforms the value before emitting it to the next one
        source.collect(RegisterPubnubFcmMapCollector(collector))
    }
}
