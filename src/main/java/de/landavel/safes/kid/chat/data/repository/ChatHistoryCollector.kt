/*
 * Turns paged message entities into paged domain messages for one channel, mapping each item with
 * a ChatHistoryItemMapper built from the repository and channel id.
 */
package de.landavel.safes.kid.chat.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import de.landavel.safes.kid.chat.domain.model.Message
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoryCollector<T : Any?>(
    private val collector: FlowCollector<PagingData<Message>>,
    private val repository: ChatRepositoryImpl,
    private val channelId: String,
) : FlowCollector<T> {
    /**
     * A new mapper is built per emitted PagingData; PagingData.map is applied lazily, so items
     * convert as pages are loaded.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as PagingData<MessageEntity>).map(
            ChatHistoryItemMapper(
                repository,
                channelId,
            ),
        ),
    )
}
