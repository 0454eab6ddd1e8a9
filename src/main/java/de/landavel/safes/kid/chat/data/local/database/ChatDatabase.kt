/*
 * Declares the Room database for chat data. It registers six entity tables and two converters that
 * map message status and message type values to columns. Four abstract accessors let Room generate
 * the DAOs through which callers read and write the channel, message, member and permission
 * tables.
 */
package de.landavel.safes.kid.chat.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.landavel.safes.kid.chat.data.local.converter.MessageStatusConverter
import de.landavel.safes.kid.chat.data.local.converter.MessageTypeConverter
import de.landavel.safes.kid.chat.data.local.dao.ChannelDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.kid.chat.data.local.dao.MessageDao
import de.landavel.safes.kid.chat.data.local.model.ChannelAccessEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.kid.chat.data.local.model.MessageEntity

/**
 * Room compares the stored schema hash with these entities when it opens the database, so any
 * column change here requires raising version above 1.
 */
@Database(
    entities = [
        ChannelEntity::class,
        ChannelAccessEntity::class,
        ChannelExtraEntity::class,
        ChannelMemberEntity::class,
        ChannelPermissionEntity::class,
        MessageEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(MessageStatusConverter::class, MessageTypeConverter::class)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun channelDao(): ChannelDao
    abstract fun messageDao(): MessageDao
    abstract fun channelMemberDao(): ChannelMemberDao
    /**
     * Returns the DAO for ChannelPermissionEntity rows, despite the channelRuleDao name.
     */
    abstract fun channelRuleDao(): ChannelPermissionDao

    companion object {
        const val DatabaseName = "chat.db"
    }
}
