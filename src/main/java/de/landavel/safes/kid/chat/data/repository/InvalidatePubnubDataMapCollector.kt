/*
 * Turns each nullable string from the source into a Unit signal, discarding the value, null
 * included.
 */
package de.landavel.safes.kid.chat.data.repository

import kotlinx.coroutines.flow.FlowCollector

class InvalidatePubnubDataMapCollector(private val collector: FlowCollector<Unit>) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(Unit)
    }
}
