package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toChatChannel
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelInfoIdCollector<T : Any?>(
    private val collector: FlowCollector<ChatChannel>,
) : FlowCollector<T> {
    /**
     * The source may emit null. A null value fails this cast, so collection throws instead of
     * emitting.
     */
    override suspend fun emit(value: T) = collector.emit((value as ChannelEntity).toChatChannel())
}
