package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.YoutubeWatchEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao

/**
 * Watched YouTube videos waiting to be sent. Sent rows are removed by id.
 */
@Dao
interface YoutubeWatchDao : BaseDao<YoutubeWatchEntity> {

    @Query("SELECT * FROM amt_watch_log")
    suspend fun getAll(): List<YoutubeWatchEntity>

    @Query("DELETE FROM amt_watch_log WHERE id IN (:ids)")
    suspend fun remove(ids: List<Long>)

    @Query("DELETE FROM amt_watch_log")
    suspend fun removeAll()
}
