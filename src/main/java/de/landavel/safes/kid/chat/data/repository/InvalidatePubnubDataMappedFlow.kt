package de.landavel.safes.kid.chat.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Unit once for each source value, including nulls. The value itself is discarded.
 */
class InvalidatePubnubDataMappedFlow(private val source: Flow<String?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // gets data from one flow and transforms the value before emitting it to the next one
        source.collect(InvalidatePubnubDataMapCollector(collector))
    }
}
