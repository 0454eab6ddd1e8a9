/*
 * Read-only queries over the offline_words table of the safe search database.
 */
package de.landavel.safes.kid.offline_database.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseWordEntity

@Dao
interface SafeSearchOfflineDatabaseDao {
    /**
     * getFirstRecordWord returns null on an empty table; getWords matches the argument anywhere
     * inside a word, so an empty argument matches every row.
     */
    @Query("SELECT word FROM offline_words LIMIT 1")
    suspend fun getFirstRecordWord(): String?

    @Query("SELECT * FROM offline_words WHERE word LIKE '%' || :word || '%'")
    suspend fun getWords(word: String): List<OfflineDatabaseWordEntity>

    @Query("SELECT COUNT(*) FROM offline_words")
    suspend fun count(): Int
}
