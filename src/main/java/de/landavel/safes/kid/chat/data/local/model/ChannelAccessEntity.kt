/*
 * Stores seven boolean access flags for a channel in channel_access, keyed by channelId, so each
 * channel has at most one row.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_access")
data class ChannelAccessEntity(
    @PrimaryKey
    val channelId: String,

    val read: Boolean,
    val write: Boolean,
    val get: Boolean,
    val delete: Boolean,
    val update: Boolean,
    val manage: Boolean,
    val join: Boolean,
) {
    companion object {
        /**
         * Builds a row that denies everything, e.g. for channel "c1" read, write, get, delete,
         * update, manage and join are all false.
         */
        fun createNoAccessChannelEntity(channelId: String): ChannelAccessEntity = ChannelAccessEntity(
            channelId = channelId,
            read = false,
            write = false,
            get = false,
            delete = false,
            update = false,
            manage = false,
            join = false
        )
    }
}
