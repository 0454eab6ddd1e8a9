/*
 * Gives Room access to three tables, channels, channel_access and channel_extras, all keyed by one
 * channel id (channelPId in channels, channelId in the other two). Reads come either as Flows,
 * which emit again when their tables change, or as one-shot suspend queries, such as a join that
 * pairs each channel with its access row and extras. Writes pair generated UPDATE and DELETE
 * queries with default methods. Each upsert tries an update first and inserts only when no row
 * matched. Transactional methods either clear and refill the channels or remove a channel together
 * with its access row.
 */
package de.landavel.safes.kid.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.chat.data.local.model.ChannelAccessEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelWithExtra
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao : BaseDao<ChannelEntity> {
    @Query("SELECT `write` FROM channel_access WHERE channelId = :channelId")
    fun canWrite(channelId: String): Flow<Boolean>

    /**
     * The INNER JOIN leaves out channels that have no channel_access row, while the LEFT JOIN
     * keeps channels that have no extras row.
     */
    @Query(
        value = "SELECT * FROM channels" +
                " INNER JOIN channel_access ON (channels.channelPId == channel_access.channelId)" +
                " LEFT JOIN channel_extras ON (channels.channelPId == channel_extras.channelId)" +
                " ORDER BY channels.name ASC"
    )
    suspend fun getAllChannelsWithLastSeen(): List<ChannelWithExtra>

    @Query("SELECT * FROM channels")
    fun channels(): Flow<List<ChannelEntity>>

    @Query("SELECT * FROM channels WHERE channelPId = :channelId")
    fun channel(channelId: String): Flow<ChannelEntity?>

    /**
     * Emits one unreadMessages value for each channel row, with no ORDER BY.
     */
    @Query("SELECT unreadMessages FROM channels")
    fun channelsUnreadCount(): Flow<List<Long>>

    /**
     * Room stores Boolean columns as 0 or 1, so this matches rows where isChannel is false.
     */
    @Query("SELECT * FROM channels WHERE channels.isChannel = 0")
    suspend fun getPvChannels(): List<ChannelEntity>

    @Query("SELECT channelPId FROM channels")
    suspend fun getChannelIds(): List<String>

    @RewriteQueriesToDropUnusedColumns
    @Query("UPDATE channels SET name = :name , image = :avatar WHERE channelPId = :channelId")
    suspend fun updateChannelNameAndAvatar(channelId: String, name: String, avatar: String?): Int

    /**
     * The increment runs inside SQL, so no read-then-write race can lose a count; it returns 0
     * when the id matches no row.
     */
    @Query("UPDATE channels SET unreadMessages = unreadMessages + 1 WHERE channelPId = :channelId")
    suspend fun increaseUnreadMessages(channelId: String): Int

    @Query("UPDATE channels SET unreadMessages = 0 WHERE channelPId = :channelId")
    suspend fun clearUnreadMessageCount(channelId: String): Int

    @Query("UPDATE channels SET unreadMessages = :count WHERE channelPId = :channelId")
    suspend fun updateChannelUnreadMessagesCount(channelId: String, count: Long): Int

    @Query("UPDATE channels SET participantsCount = :size WHERE channelPId = :channelId")
    suspend fun updateChannelSize(channelId: String, size: Int): Int

    @Query("DELETE FROM channels")
    suspend fun removeAllChannel()

    @Query("DELETE FROM channel_access")
    suspend fun removeAllChannelAccess()

    @Query("DELETE FROM channel_extras")
    suspend fun removeAllChannelExtra()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannelExtra(item: ChannelExtraEntity)

    @Query("DELETE FROM channel_extras WHERE channelId = :channelId")
    suspend fun removeChannelExtra(channelId: String)

    @Query("DELETE FROM channels WHERE channelPId = :channelId")
    suspend fun removeChannel(channelId: String)

    @Query("UPDATE channel_extras SET lastSeen = :lastSeen WHERE channelId = :channelId")
    suspend fun updateLastSeen(channelId: String, lastSeen: Long): Int

    /**
     * Overwrites all eight flags at once; setting channelId to itself leaves the key unchanged.
     */
    @Query("UPDATE channel_access SET channelId = :channelId, `read` = :read, `write` = :write, `get` = :get, `delete` = :delete, `update` = :update, `manage` = :manage, `join` = :join WHERE channelId = :channelId")
    suspend fun updateChannelAccess(
        channelId: String,
        read: Boolean,
        write: Boolean,
        get: Boolean,
        delete: Boolean,
        update: Boolean,
        manage: Boolean,
        join: Boolean
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannelAccess(item: ChannelAccessEntity)

    @Query("DELETE FROM channel_access WHERE channelId = :channelId")
    suspend fun removeChannelAccess(channelId: String)

    suspend fun upsertChannel(item: ChannelEntity) {
        // A result of 0 means no row was updated, so the insert runs; runCatching swallows any
        // insert failure, so this never throws from the insert.
        if (update(item) == 0) {
            runCatching { insert(item) }
        }
    }

    suspend fun upsertChannelExtra(item: ChannelExtraEntity) {
        // Only lastSeen changes on an existing row, and a null becomes 0; for example, an item
        // with lastSeen = null stores 0 there, but a fresh insert stores the item as given.
        val rows = updateLastSeen(item.channelId, item.lastSeen ?: 0)
        if (rows == 0) {
            runCatching { insertChannelExtra(item) }
        }
    }

    suspend fun upsertChannelAccess(item: ChannelAccessEntity) {
        val rows = updateChannelAccess(
            item.channelId,
            item.read,
            item.write,
            item.get,
            item.delete,
            item.update,
            item.manage,
            item.join
        )
        if (rows == 0) {
            runCatching { insertChannelAccess(item) }
        }
    }

    /**
     * Both deletes commit or roll back together; the channel's channel_extras row is left in
     * place.
     */
    @Transaction
    suspend fun removeChannelWithAccess(channelId: String) {
        removeChannel(channelId)
        removeChannelAccess(channelId)
    }

    /**
     * Runs the same statement as removeAllChannel.
     */
    @Query("DELETE FROM channels")
    suspend fun removeAll()

    /**
     * Runs in one transaction, so readers see the old set or the new set, never an empty table
     * between the two steps.
     */
    @Transaction
    suspend fun removeAndInsertAllChannels(items: List<ChannelEntity>) {
        removeAll()
        insertAll(items)
    }

    /**
     * Behaves the same as removeAndInsertAllChannels, because removeAllChannel and removeAll run
     * the same DELETE.
     */
    @Transaction
    suspend fun removeAndInsertAll(items: List<ChannelEntity>) {
        removeAllChannel()
        insertAll(items)
    }

}
