/*
 * Holds an optional lastSeen value for a channel, one row per channelId.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_extras")
data class ChannelExtraEntity(
    @PrimaryKey
    val channelId: String,

    val lastSeen: Long?,
)
