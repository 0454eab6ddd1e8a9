package de.landavel.safes.kid.chat.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import de.landavel.safes.kid.chat.data.local.converter.MessageStatusConverter
import de.landavel.safes.kid.chat.data.local.converter.MessageTypeConverter
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.chat.data.local.model.LastMessageEntity
import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import de.landavel.safes.kid.chat.domain.model.MessageStatus
import kotlinx.coroutines.flow.Flow

/**
 * MessageDao is an interface that provides access to the 'message' table in the local database.
 * It provides methods to insert, update, delete, remove, and retrieve message data.
 */
@Dao
@TypeConverters(MessageStatusConverter::class, MessageTypeConverter::class)
interface MessageDao : BaseDao<MessageEntity> {

  /**
   * Removes the sent messages of a channel and then inserts a list of MessageEntity objects
   * into the local database.
   *
   * @param channelId The ID of the channel.
   * @param items The list of MessageEntity objects to insert into the local database.
   */
  @Transaction
  suspend fun removeSentMessagesAndInsertAll(
    channelId: String,
    items: List<MessageEntity>
  ) {
    // Only rows in the sent state are deleted first, so pending and failed messages of the channel
    // survive the refresh.
    removeSentMessages(channelId)
    insertAll(items)
  }

  /**
   * Updates the state of a message in the local database.
   *
   * @param id The ID of the message to update.
   * @param status The new state of the message.
   */
  @Query(
    "UPDATE message " +
      "SET state = :status " +
      "WHERE id = :id"
  )
  /**
   * An unknown id updates nothing and raises no error.
   */
  suspend fun updateMessageState(id: String, status: MessageStatus)

  /**
   * Removes all messages from the local database.
   */
  @Query("DELETE FROM message")
  suspend fun removeAllMessages()

  /**
   * Removes a message from the local database with the specified [id].
   *
   * @param id The ID of the message to remove.
   */
  @Query(
    "DELETE FROM message " +
      "WHERE id = :id"
  )
  suspend fun remove(id: String)

  /**
   * Retrieves the latest message from the local database for a given channel.
   *
   * @param channelId The ID of the channel.
   * @return The latest message from the local database, or null when the channel has none.
   */
  @Query(
    "SELECT * FROM message " +
      "WHERE channelId = :channelId " +
      "ORDER BY publishedAt DESC LIMIT 1"
  )
  suspend fun getLatestMessage(channelId: String): MessageEntity?

  /**
   * Retrieves the oldest message's time token for a given channel.
   *
   * @param channelId The ID of the channel.
   * @return The oldest message's time token from the local database.
   */
  @Query(
    "SELECT publishedAt FROM message " +
      "WHERE channelId = :channelId " +
      "ORDER BY publishedAt ASC LIMIT 1"
  )
  /**
   * Null when the channel has no messages.
   */
  suspend fun oldestMessageTimeToken(channelId: String): Long?

  /**
   * Retrieves the messages with the given state from the local database.
   *
   * @param pending The pending message state.
   * @return The pending Messages from the local database.
   */
  @Query(
    "SELECT * FROM message " +
      "WHERE state = :pending " +
      "ORDER BY publishedAt DESC"
  )
  /**
   * Newest first. The default selects pending messages across all channels.
   */
  suspend fun getPendingMessages(
    pending: MessageStatus = MessageStatus.Pending
  ): List<MessageEntity>

  /**
   * Retrieves the count of messages from the local database for a given channel.
   *
   * @param channelId The ID of the channel.
   * @return The count of messages from the local database.
   */
  @Query(
    "SELECT COUNT(*) " +
      "FROM message " +
      "WHERE channelId = :channelId "
  )
  /**
   * Re-emits whenever the message table changes, including changes in other channels.
   */
  fun count(
    channelId: String
  ): Flow<Int>

  /**
   * Retrieves the total count of messages from the local database.
   *
   * @return The total count of messages from the local database.
   */
  @Query(
    "SELECT COUNT(*) " +
      "FROM message"
  )
  suspend fun getMessageCount(): Int

  /**
   * Updates the [publishedAt] and [tk] columns of failed messages in the table.
   *
   * @param id The id of the failed message.
   * @param time The new value for the [publishedAt] column.
   * @param timeToken The new value for the [tk] column.
   */
  @Query(
    "UPDATE message " +
      "SET tk = :timeToken, publishedAt = :time " +
      "WHERE id = :id"
  )
  /**
   * Not suspend, so Room rejects calls on the main thread. Returns the number of rows changed, 0
   * for an unknown id.
   */
  fun updateFailedMessagesTime(id: String, time: Long, timeToken: Long): Int

  /**
   * Deletes all sent messages for the given channel.
   *
   * @param channelId The ID of the channel.
   */
  @Query(
    "DELETE FROM message " +
      "WHERE state = 1 " +
      "AND channelId = :channelId"
  )
  /**
   * The literal 1 must equal the stored value of the sent MessageStatus, or this deletes the wrong
   * rows.
   */
  suspend fun removeSentMessages(channelId: String)

  /**
   * Deletes all messages for the given channel.
   *
   * @param channelId The ID of the channel.
   */
  @Query(
    "DELETE FROM message " +
      "WHERE channelId = :channelId"
  )
  suspend fun removeAllMessages(channelId: String)

  /**
   * Retrieves a paginated list of message entities from the message table based on the
   * specified channel ID.
   *
   * @param channelId The ID of the channel to retrieve message entities for.
   * @return A paging source for the message entities.
   */
  @Query(
    "SELECT * FROM message " +
      "WHERE channelId = :channelId " +
      "ORDER BY publishedAt DESC"
  )
  /**
   * Newest first; Room invalidates this source whenever the message table changes.
   */
  fun messages(
    channelId: String
  ): PagingSource<Int, MessageEntity>

  /**
   * Retrieves the last message of every channel from the message table.
   *
   * @return A list of the channels' last messages.
   */
  @Query(
    "SELECT * FROM message m " +
      "WHERE m.publishedAt = (" +
        "SELECT MAX(m2.publishedAt) " +
        "FROM message m2 " +
        "WHERE m2.channelId = m.channelId " +
      ") " +
      "ORDER BY m.publishedAt DESC"
  )
  /**
   * A channel with several messages sharing its maximum publishedAt yields one row per such
   * message. For example, two messages at 1000 in one channel both appear. Channels without
   * messages are absent.
   */
  fun channelsLastMessage(): Flow<List<LastMessageEntity>>
}
