/*
 * Exposes a flow of possibly null channel entities as a flow of chat channels by passing each
 * upstream emission through ChannelInfoIdCollector.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelInfoIdFlow(private val flow: Flow<ChannelEntity?>) : Flow<ChatChannel> {
    /**
     * Each collect call starts a new collection of the wrapped flow, and nothing runs until then.
     */
    override suspend fun collect(collector: FlowCollector<ChatChannel>) =
        flow.collect(ChannelInfoIdCollector(collector))
}
