/*
 * Room queries for the locally stored parent record. Each read takes only the first row, and
 * replacing the record empties the table first.
 */
package de.landavel.safes.kid.parent.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.parent.data.local.entity.ParentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ParentDao : BaseDao<ParentEntity> {
    @Query("SELECT * FROM parent LIMIT 1")
    fun parent(): Flow<ParentEntity?>

    @Query("SELECT name FROM parent LIMIT 1")
    suspend fun getName(): String?

    @Query("SELECT isPremium FROM parent LIMIT 1")
    fun parentAccountPremium(): Flow<Boolean?>

    @Query("DELETE FROM parent")
    suspend fun removeAll()

    /**
     * One transaction, so the delete and insert commit together and readers never see the empty
     * table in between.
     */
    @Transaction
    suspend fun deleteAndInsert(item: ParentEntity) {
        removeAll()
        insert(item)
    }
}
