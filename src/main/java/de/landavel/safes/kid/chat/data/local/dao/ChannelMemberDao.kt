/*
 * Room access to the member table, keyed by channelId, with one observable member list per channel
 * and single name or avatar lookups. Each replace method clears rows and then calls the inherited
 * insertAll inside one transaction, either for one channel or for the whole table.
 */
package de.landavel.safes.kid.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.chat.data.local.model.ChannelMemberEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelMemberDao : BaseDao<ChannelMemberEntity> {

  @Query(
    "SELECT * FROM member " +
      "WHERE channelId = :channelId"
  )
  /**
   * Room re-emits the list on this Flow whenever the member table changes.
   */
  fun channelMember(channelId: String): Flow<List<ChannelMemberEntity>>

  @Query(
    "SELECT name FROM member " +
      "WHERE channelId = :channelId " +
      "AND id = :userId"
  )
  /**
   * Returns null when no row matches both the channel id and the user id.
   */
  suspend fun getUserName(channelId: String, userId: String): String?

  @Query(
    "SELECT avatarUrl FROM member " +
      "WHERE channelId = :channelId " +
      "AND id = :userId"
  )
  suspend fun getUserAvatar(channelId: String, userId: String): String?

  @Query("DELETE FROM member WHERE channelId = :channelId")
  suspend fun removeAllMemberOfChannel(channelId: String)

  @Query("DELETE FROM member")
  suspend fun removeAll()

  @Transaction
  suspend fun removeAndInsertAllChannelMembers(
    items: List<ChannelMemberEntity>,
    channelId: String
  ) {
    // Deleting before inserting drops members absent from items, and only this channel's rows are
    // touched.
    removeAllMemberOfChannel(channelId)
    insertAll(items)
  }

  @Transaction
  suspend fun removeAndInsertAllMemberOfChannel(items: List<ChannelMemberEntity>, channelId: String) {
    removeAllMemberOfChannel(channelId)
    insertAll(items)
  }

  @Transaction
  suspend fun removeAndInsertAll(items: List<ChannelMemberEntity>) {
    // Clears the members of every channel, not just those in items.
    removeAll()
    insertAll(items)
  }
}
