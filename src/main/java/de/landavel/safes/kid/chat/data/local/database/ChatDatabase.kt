package de.landavel.safes.kid.chat.data.local.database

import androidx.room.RoomDatabase
import de.landavel.safes.kid.chat.data.local.dao.ChannelDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.kid.chat.data.local.dao.MessageDao

/**
 * Abstract because Room generates the implementation; each accessor returns the DAO for one group
 * of chat tables.
 */
abstract class ChatDatabase : RoomDatabase() {
    abstract fun channelDao(): ChannelDao
    abstract fun messageDao(): MessageDao
    abstract fun channelMemberDao(): ChannelMemberDao
    abstract fun channelRuleDao(): ChannelPermissionDao

    companion object {
        const val DatabaseName = "chat.db"
    }
}
