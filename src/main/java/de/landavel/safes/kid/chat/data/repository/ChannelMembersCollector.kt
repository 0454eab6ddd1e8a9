/*
 * Lets a downstream collector of channel members receive lists of member entities, converting each
 * element with toChannelMember before forwarding the list.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.kid.chat.data.repository.mapper.toChannelMember
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import kotlinx.coroutines.flow.FlowCollector

class ChannelMembersCollector<T : Any?>(
    private val collector: FlowCollector<List<ChannelMember>>,
) : FlowCollector<T> {
    /**
     * The value must be a list of ChannelMemberEntity; order and size are kept, so three entities
     * emit three members and an empty list emits empty.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as List<ChannelMemberEntity>).map {
            it.toChannelMember()
        },
    )
}
