package de.landavel.safes.kid.location.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.location.data.local.entity.LocationConfigEntity
import kotlinx.coroutines.flow.Flow

/**
 * The default and live location configs from GET config; a fetch replaces both rows.
 */
@Dao
interface LocationConfigDao : BaseDao<LocationConfigEntity> {

    @Query("SELECT * FROM location_config")
    fun configs(): Flow<List<LocationConfigEntity>>

    @Query("SELECT * FROM location_config")
    suspend fun getConfigs(): List<LocationConfigEntity>

    @Query("DELETE FROM location_config")
    suspend fun removeAll()

    @Transaction
    suspend fun removeAndInsertAll(items: List<LocationConfigEntity>) {
        removeAll()
        insertAll(items)
    }
}
