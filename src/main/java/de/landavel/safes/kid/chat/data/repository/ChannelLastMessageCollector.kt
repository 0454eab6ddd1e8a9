/*
 * Lets a downstream collector of last messages receive lists of last-message entities, converting
 * each element with toLastMessage before forwarding the list.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.LastMessageEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toLastMessage
import de.landavel.safes.kid.chat.domain.model.LastMessage
import kotlinx.coroutines.flow.FlowCollector

class ChannelLastMessageCollector<T : Any?>(
    private val collector: FlowCollector<List<LastMessage>>,
) : FlowCollector<T> {
    /**
     * The value must be a list of LastMessageEntity; elements map in order, and an empty list is
     * forwarded as an empty list.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as List<LastMessageEntity>).map {
            it.toLastMessage()
        },
    )
}
