/*
 * Read-only queries over the offline_urls table of the web filter database.
 */
package de.landavel.safes.kid.offline_database.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseDomainEntity

@Dao
interface WebFilterOfflineDatabaseDao {
    /**
     * getFirstRecordDomain is null on an empty table; getDomains matches the argument as a
     * substring, so "ample.com" matches "example.com", and any % or _ in it act as wildcards.
     */
    @Query("SELECT url FROM offline_urls LIMIT 1")
    suspend fun getFirstRecordDomain(): String?

    @Query("SELECT * FROM offline_urls WHERE url LIKE '%' || :domain || '%'")
    suspend fun getDomains(domain: String): List<OfflineDatabaseDomainEntity>

    @Query("SELECT COUNT(*) FROM offline_urls")
    suspend fun count(): Int
}
