/*
 * Exposes a flow of last-message entity lists as a flow of domain last-message lists, converting
 * each emission through ChannelLastMessageCollector.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.LastMessageEntity
import de.landavel.safes.kid.chat.domain.model.LastMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelLastMessageFlow(
    private val flow: Flow<List<LastMessageEntity>>,
) : Flow<List<LastMessage>> {
    /**
     * Each collect call collects the wrapped flow anew, so every entity list becomes one emitted
     * message list.
     */
    override suspend fun collect(collector: FlowCollector<List<LastMessage>>) =
        flow.collect(ChannelLastMessageCollector(collector))
}
