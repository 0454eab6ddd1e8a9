/*
 * Room query result pairing one stored channel with its optional extra row.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Extra is null when no row's channelId equals channelPId.
 */
data class ChannelWithExtra(
    @Embedded
    val channelEntity: ChannelEntity,
    @Relation(
        parentColumn = "channelPId",
        entityColumn = "channelId"
    )
    val extra: ChannelExtraEntity?
)
