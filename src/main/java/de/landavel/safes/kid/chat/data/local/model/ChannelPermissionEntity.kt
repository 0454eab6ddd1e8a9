/*
 * Maps a channel_permission row that pairs a pattern string with the same seven flags as
 * ChannelAccessEntity, stored as can_ columns. Unlike the flags, pattern is a var and can change
 * after construction.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_permission")
data class ChannelPermissionEntity(
    @PrimaryKey
    val id: String,

    var pattern: String,

    @ColumnInfo(name = "can_read")
    val read: Boolean,
    @ColumnInfo(name = "can_write")
    val write: Boolean,
    @ColumnInfo(name = "can_get")
    val get: Boolean,
    @ColumnInfo(name = "can_delete")
    val delete: Boolean,
    @ColumnInfo(name = "can_update")
    val update: Boolean,
    @ColumnInfo(name = "can_manage")
    val manage: Boolean,
    @ColumnInfo(name = "can_join")
    val join: Boolean,
)
