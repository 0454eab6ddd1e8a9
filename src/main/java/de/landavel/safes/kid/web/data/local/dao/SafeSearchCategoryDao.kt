package de.landavel.safes.kid.web.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.web.data.local.model.SafeSearchCategoryEntity

/**
 * The safe-search categories of the parent's rule.
 */
@Dao
interface SafeSearchCategoryDao : BaseDao<SafeSearchCategoryEntity> {
    @Query("DELETE FROM safe_search_category")
    suspend fun removeAll()

    /** Null when the category is not in the rule. */
    @Query("SELECT blocked FROM safe_search_category WHERE category=:category")
    suspend fun isCategoryBlocked(category: String): Boolean?
}
