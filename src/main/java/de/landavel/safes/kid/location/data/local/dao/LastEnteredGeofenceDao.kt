package de.landavel.safes.kid.location.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.location.data.local.entity.LastEnteredGeofenceEntity

/**
 * The fence the device is in, if any: at most one row.
 */
@Dao
interface LastEnteredGeofenceDao : BaseDao<LastEnteredGeofenceEntity> {

    @Query("SELECT * FROM last_entered_geofence LIMIT 1")
    suspend fun get(): LastEnteredGeofenceEntity?

    @Query("DELETE FROM last_entered_geofence")
    suspend fun removeAll()

    @Transaction
    suspend fun removeAndInsert(item: LastEnteredGeofenceEntity) {
        removeAll()
        insert(item)
    }
}
