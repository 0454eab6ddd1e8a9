package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.CallLogEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao

/**
 * Calls from the phone's call log waiting to be sent. Sent rows are removed by id.
 */
@Dao
interface CallLogDao : BaseDao<CallLogEntity> {

    @Query("SELECT * FROM amt_call_log")
    suspend fun getAll(): List<CallLogEntity>

    @Query("DELETE FROM amt_call_log WHERE id IN (:ids)")
    suspend fun remove(ids: List<Long>)

    @Query("DELETE FROM amt_call_log")
    suspend fun removeAll()
}
