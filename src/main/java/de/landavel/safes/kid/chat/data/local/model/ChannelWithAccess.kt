/*
 * Pairs a ChannelEntity with a ChannelAccessEntity, which is held in the property extra.
 */
package de.landavel.safes.kid.chat.data.local.model

data class ChannelWithAccess(
    val channelEntity: ChannelEntity,

    val extra: ChannelAccessEntity
)
