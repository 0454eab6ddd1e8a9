/*
 * Room access to offline_databases_updates_status, adding a clear-all and a lookup by type to the
 * operations inherited from BaseDao.
 */
package de.landavel.safes.kid.offline_database.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseUpdateEntity

@Dao
interface OfflineDatabaseUpdateDao : BaseDao<OfflineDatabaseUpdateEntity> {

    @Transaction
    @Query("DELETE FROM offline_databases_updates_status")
    suspend fun removeAll()

    @Query(
        "SELECT * FROM offline_databases_updates_status WHERE type = :type LIMIT 1"
    )
    /**
     * Returns null when no row has this type; if several rows share it, LIMIT 1 returns just one
     * of them.
     */
    suspend fun getOfflineDatabaseUpdateStatus(type: String): OfflineDatabaseUpdateEntity?
}
