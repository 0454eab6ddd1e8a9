package de.landavel.safes.kid.web.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.web.data.local.model.SafeSearchExceptionEntity

/**
 * The search words the parent blocks or allows explicitly.
 */
@Dao
interface SafeSearchExceptionDao : BaseDao<SafeSearchExceptionEntity> {
    @Query("DELETE FROM safe_search_exception")
    suspend fun removeAll()

    /** Null when the word has no exception. */
    @Query("SELECT blocked FROM safe_search_exception WHERE lower(trim(word))=lower(trim(:word))")
    suspend fun isExceptionBlocked(word: String): Boolean?
}
