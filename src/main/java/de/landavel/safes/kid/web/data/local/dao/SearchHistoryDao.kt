package de.landavel.safes.kid.web.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.web.data.local.model.SearchHistoryEntity

/**
 * Searches waiting to be sent to the server.
 */
@Dao
interface SearchHistoryDao : BaseDao<SearchHistoryEntity> {
    @Query("DELETE FROM search_history")
    suspend fun removeAll()

    @Query("SELECT * FROM search_history LIMIT :limit")
    suspend fun getHistories(limit: Int): List<SearchHistoryEntity>

    @Query("DELETE FROM search_history WHERE timestamp IN (:ids)")
    suspend fun removeHistories(ids: List<Long>)
}
