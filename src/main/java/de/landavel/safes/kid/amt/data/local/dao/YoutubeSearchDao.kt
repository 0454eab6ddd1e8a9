package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.YoutubeSearchEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao

/**
 * YouTube searches waiting to be sent. Sent rows are removed by id.
 */
@Dao
interface YoutubeSearchDao : BaseDao<YoutubeSearchEntity> {

    @Query("SELECT * FROM amt_search_log")
    suspend fun getAll(): List<YoutubeSearchEntity>

    @Query("DELETE FROM amt_search_log WHERE id IN (:ids)")
    suspend fun remove(ids: List<Long>)

    @Query("DELETE FROM amt_search_log")
    suspend fun removeAll()
}
