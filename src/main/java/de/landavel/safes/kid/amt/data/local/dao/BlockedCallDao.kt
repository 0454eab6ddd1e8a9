package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.BlockedCallNumberEntity

/**
 * The numbers whose calls are ended (blocked contacts of GET rule/amt).
 */
@Dao
interface BlockedCallDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<BlockedCallNumberEntity>)

    @Query("DELETE FROM amt_blocked_call_numbers")
    suspend fun removeAll()

    @Query("SELECT * FROM amt_blocked_call_numbers")
    suspend fun getAll(): List<BlockedCallNumberEntity>
}
