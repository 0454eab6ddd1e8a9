package de.landavel.safes.kid.web.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.web.data.local.model.WebHistoryEntity

/**
 * Visited URLs waiting to be sent to the server.
 */
@Dao
interface WebHistoryDao : BaseDao<WebHistoryEntity> {
    @Query("DELETE FROM web_history")
    suspend fun removeAll()

    @Query("SELECT * FROM web_history LIMIT :limit")
    suspend fun getHistories(limit: Int): List<WebHistoryEntity>

    @Query("DELETE FROM web_history WHERE timestamp IN (:ids)")
    suspend fun removeHistories(ids: List<Long>)
}
