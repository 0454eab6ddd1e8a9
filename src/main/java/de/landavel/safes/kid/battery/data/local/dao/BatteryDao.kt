/*
 * Room data access for the battery table, which is kept to one saved battery state.
 */
package de.landavel.safes.kid.battery.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.battery.data.local.entity.BatteryEntity

@Dao
interface BatteryDao : BaseDao<BatteryEntity> {

    /**
     * Returns null when the table is empty; removeAndInsert keeps the table to at most one row.
     */
    @Query("SELECT * FROM battery LIMIT 1")
    suspend fun getLastBatteryState(): BatteryEntity?

    @Query("DELETE FROM battery")
    suspend fun removeAll()

    /**
     * Runs the delete and the insert in one transaction, so a failed insert also rolls back the
     * delete.
     */
    @Transaction
    suspend fun removeAndInsert(batteryEntity: BatteryEntity) {
        removeAll()
        insert(batteryEntity)
    }
}
