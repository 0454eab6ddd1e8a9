package de.landavel.safes.kid.location.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.location.data.local.entity.GeofenceHistoryEntity

/**
 * Geofence enter/exit events waiting to be sent; sent rows are removed by id.
 */
@Dao
interface GeofenceHistoryDao : BaseDao<GeofenceHistoryEntity> {

    @Query("SELECT * FROM geofence_history ORDER BY time")
    suspend fun getAll(): List<GeofenceHistoryEntity>

    @Query("DELETE FROM geofence_history WHERE id IN (:ids)")
    suspend fun remove(ids: List<String>)

    @Query("DELETE FROM geofence_history")
    suspend fun removeAll()
}
