/*
 * Lets a downstream collector of chat channels receive lists of nullable channel entities,
 * dropping nulls and converting the rest with toChatChannel.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toChatChannel
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelsCollector<T : Any?>(private val collector: FlowCollector<List<ChatChannel>>) :
    FlowCollector<T> {
    /**
     * Null entries are removed before mapping, so a list of entity, null, entity emits two
     * channels and an all-null list emits empty.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as List<ChannelEntity?>).filterNotNull().map {
            it.toChatChannel()
        },
    )
}
