/*
 * Maps a row of the channels table, where several properties are stored under other column names,
 * such as id in channelPId.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id, channelName, avatar, isGroup and isDefaultGroup must be supplied; the other fields have
 * defaults.
 */
@Entity(tableName = "channels")
data class ChannelEntity(
    @PrimaryKey
    @ColumnInfo(name = "channelPId")
    val id: String,

    @ColumnInfo(name = "name")
    val channelName: String,
    @ColumnInfo(name = "image")
    val avatar: String?,
    @ColumnInfo(name = "unreadMessages")
    val unreadMessagesCount: Long? = null,
    val isDeleted: Boolean = false,
    @ColumnInfo(name = "isChannel")
    val isGroup: Boolean,
    val isDefaultGroup: Boolean,
    @ColumnInfo(name = "participantsCount")
    val size: Int = 0,
    val pvChannelUserId: String? = null,
    val isFamily: Boolean = false,
)
