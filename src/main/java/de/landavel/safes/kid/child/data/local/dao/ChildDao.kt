/*
 * Room access to the one stored child row: the reads all take the first row, and removeAndInsert
 * replaces whatever is stored with a single new record.
 */
package de.landavel.safes.kid.child.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.child.data.local.entity.ChildEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChildDao : BaseDao<ChildEntity> {
    /**
     * With LIMIT 1 and no ORDER BY, the row returned is unspecified if several exist; the flow
     * emits null while the table is empty.
     */
    @Query("SELECT * FROM child LIMIT 1")
    fun child(): Flow<ChildEntity?>

    @Query("SELECT * FROM child LIMIT 1")
    suspend fun getChild(): ChildEntity?

    @Query("SELECT child_id FROM child LIMIT 1")
    suspend fun getChildId(): String?

    @Query("SELECT avatar FROM child LIMIT 1")
    suspend fun getAvatar(): String?

    @Query("DELETE FROM child")
    suspend fun removeAll()

    @Query("SELECT COUNT(*) FROM child")
    fun childCount(): Flow<Int>

    /**
     * In one transaction, a failing insert rolls back the delete, so the old row is kept.
     */
    @Transaction
    suspend fun removeAndInsert(item: ChildEntity) {
        removeAll()
        insert(item)
    }
}
