package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.AMTExceptionRuleEntity

/**
 * The single words of GET rule/amt that are blocked or allowed whatever their category.
 */
@Dao
interface AMTExceptionRuleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<AMTExceptionRuleEntity>)

    @Query("DELETE FROM amt_exception_rule")
    suspend fun removeAll()

    /** Null when the word has no exception. */
    @Query("SELECT blocked FROM amt_exception_rule WHERE exception=:exception LIMIT 1")
    suspend fun isBlocked(exception: String): Boolean?
}
