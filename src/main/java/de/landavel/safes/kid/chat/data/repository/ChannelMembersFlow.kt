/*
 * Exposes a flow of channel member entity lists as a flow of domain member lists, converting each
 * emission through ChannelMembersCollector.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelMembersFlow(
    private val flow: Flow<List<ChannelMemberEntity>>,
) : Flow<List<ChannelMember>> {
    /**
     * Each collect call collects the wrapped flow anew, emitting one member list per entity list.
     */
    override suspend fun collect(collector: FlowCollector<List<ChannelMember>>) =
        flow.collect(ChannelMembersCollector(collector))
}
