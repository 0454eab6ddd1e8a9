package de.landavel.safes.kid.location.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.location.data.local.entity.GeofenceRuleEntity
import kotlinx.coroutines.flow.Flow

/**
 * The fences from GET rule/geofencing; a fetch replaces them all.
 */
@Dao
interface GeofenceRuleDao : BaseDao<GeofenceRuleEntity> {

    @Query("SELECT * FROM geofence_rule")
    suspend fun getAll(): List<GeofenceRuleEntity>

    @Query("SELECT COUNT(*) FROM geofence_rule")
    fun count(): Flow<Int>

    @Query("DELETE FROM geofence_rule")
    suspend fun removeAll()

    @Transaction
    suspend fun removeAndInsertAll(items: List<GeofenceRuleEntity>) {
        removeAll()
        insertAll(items)
    }
}
