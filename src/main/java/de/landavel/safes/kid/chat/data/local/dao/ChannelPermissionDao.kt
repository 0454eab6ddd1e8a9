/*
 * Keeps the channel_permission table as one set: getChannelRules reads every row, and
 * removeAndInsertAll swaps the whole table within a transaction.
 */
package de.landavel.safes.kid.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.chat.data.local.model.ChannelPermissionEntity

@Dao
interface ChannelPermissionDao : BaseDao<ChannelPermissionEntity> {

  @Query("SELECT * FROM channel_permission")
  suspend fun getChannelRules(): List<ChannelPermissionEntity>

  @Query("DELETE FROM channel_permission")
  suspend fun removeAll()

  @Transaction
  suspend fun removeAndInsertAll(items: List<ChannelPermissionEntity>) {
    // If insertAll throws, the transaction rolls back this delete, so the previous rules stay in
    // place.
    removeAll()
    insertAll(items)
  }
}
