package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.SMSLogEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao

/**
 * Analysed SMS waiting to be sent. Sent rows are removed by id.
 */
@Dao
interface SMSDao : BaseDao<SMSLogEntity> {

    @Query("SELECT * FROM amt_sms_log")
    suspend fun getAll(): List<SMSLogEntity>

    @Query("DELETE FROM amt_sms_log WHERE id IN (:ids)")
    suspend fun remove(ids: List<Long>)

    @Query("DELETE FROM amt_sms_log")
    suspend fun removeAll()
}
