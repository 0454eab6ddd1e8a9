package de.landavel.safes.kid.web.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.web.data.local.model.WebFilterExceptionEntity

/**
 * The domains the parent blocks or allows explicitly.
 */
@Dao
interface WebFilterExceptionDao : BaseDao<WebFilterExceptionEntity> {
    @Query("DELETE FROM web_filter_exception")
    suspend fun removeAll()

    /** Null when the domain has no exception. */
    @Query("SELECT blocked FROM web_filter_exception WHERE lower(trim(domain))=lower(trim(:domain))")
    suspend fun isExceptionBlocked(domain: String): Boolean?
}
