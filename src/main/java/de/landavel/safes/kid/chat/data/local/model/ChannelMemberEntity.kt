/*
 * Maps a member row keyed by its own memberPId, with userId stored in column id, so one user may
 * have several rows.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "member")
data class ChannelMemberEntity(
    @PrimaryKey
    @ColumnInfo(name = "memberPId")
    val id: String,

    @ColumnInfo(name = "id")
    val userId: String,
    val channelId: String,
    val name: String,
    @ColumnInfo(name = "avatarUrl")
    val avatar: String?,
)
