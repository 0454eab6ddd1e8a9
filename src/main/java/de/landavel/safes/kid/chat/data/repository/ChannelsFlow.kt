/*
 * Exposes a flow of nullable channel entity lists as a flow of chat channel lists through
 * ChannelsCollector.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelsFlow(
    private val flow: Flow<List<ChannelEntity?>>,
) : Flow<List<ChatChannel>> {
    /**
     * Each collect call collects the wrapped flow anew, emitting one channel list per entity list.
     */
    override suspend fun collect(collector: FlowCollector<List<ChatChannel>>) =
        flow.collect(ChannelsCollector(collector))
}
