package de.landavel.safes.kid.chat.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoryCollector<T : Any?>(
    private val collector: FlowCollector<PagingData<ChatMessageContent>>,
    private val repository: ChatRepositoryImpl,
    private val channelId: String,
) : FlowCollector<T> {
    /**
     * Each page item passes through a mapper bound to this repository and channel, and PagingData
     * applies it as pages load.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as PagingData<ChatMessageContent>).map(
            ChatHistoryItemMapper(
                repository,
                channelId,
            ),
        ),
    )
}
