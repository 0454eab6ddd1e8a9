package de.landavel.safes.kid.amt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.landavel.safes.kid.amt.data.local.model.entity.AMTCategoryRuleEntity

/**
 * The word categories of GET rule/amt and whether each is blocked.
 */
@Dao
interface AMTCategoryRuleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<AMTCategoryRuleEntity>)

    @Query("UPDATE amt_category_rule SET blocked=:blocked WHERE category=:category ")
    suspend fun updateBlockStatus(category: String, blocked: Boolean): Int

    @Query("DELETE FROM amt_category_rule")
    suspend fun removeAll()

    /** Null when the category has no rule. */
    @Query("SELECT blocked FROM amt_category_rule WHERE category=:category LIMIT 1")
    suspend fun isBlocked(category: String): Boolean?
}
