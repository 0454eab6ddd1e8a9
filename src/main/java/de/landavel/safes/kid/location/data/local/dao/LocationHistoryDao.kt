package de.landavel.safes.kid.location.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.location.data.local.entity.LocationHistoryEntity

/**
 * Locations waiting to be sent; sent rows are removed by id.
 */
@Dao
interface LocationHistoryDao : BaseDao<LocationHistoryEntity> {

    @Query("SELECT * FROM location_history ORDER BY time")
    suspend fun getAll(): List<LocationHistoryEntity>

    @Query("DELETE FROM location_history WHERE id IN (:ids)")
    suspend fun remove(ids: List<String>)

    @Query("DELETE FROM location_history")
    suspend fun removeAll()
}
