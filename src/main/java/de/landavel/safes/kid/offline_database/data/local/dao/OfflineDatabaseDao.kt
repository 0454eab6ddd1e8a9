/*
 * Room queries over the offline_databases table, which holds one row per database name to track
 * that download's state, progress, size and last update. The state is stored as a string. The
 * update methods change only an existing row and return how many rows they changed, so a result of
 * 0 means insert must run first for that name.
 */
package de.landavel.safes.kid.offline_database.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineDatabaseDao {

    @Query(
        "SELECT * FROM offline_databases WHERE databaseName = :databaseName LIMIT 1"
    )
    suspend fun getOfflineDatabase(databaseName: String): OfflineDatabaseEntity?

    @Query(
        "SELECT * FROM offline_databases WHERE databaseName = :databaseName LIMIT 1"
    )
    /**
     * Flow version of getOfflineDatabase that emits again whenever the table changes, and emits
     * null while no row matches.
     */
    fun offlineDatabase(databaseName: String): Flow<OfflineDatabaseEntity?>

    /**
     * A row that conflicts on a key replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: OfflineDatabaseEntity)

    @Transaction
    @Query("DELETE FROM offline_databases WHERE databaseName = :databaseName")
    suspend fun removeDatabase(databaseName: String)

    @Transaction
    @Query("DELETE FROM offline_databases")
    suspend fun removeAll()

    @Transaction
    @Query("""
        UPDATE offline_databases SET 
            state = :downloadState,
            progress = :progress,
            totalBytes = :totalBytes
        WHERE databaseName = :databaseName"""
    )
    /**
     * This overload also writes progress and totalBytes; the three overloads differ only in which
     * columns they set besides state.
     */
    suspend fun updateDownloadStatus(
        databaseName: String,
        downloadState: String,
        progress: Int,
        totalBytes: Long
    ): Int

    @Transaction
    @Query("""
        UPDATE offline_databases SET 
            state = :downloadState,
            lastUpdate = :lastUpdate
        WHERE databaseName = :databaseName"""
    )
    suspend fun updateDownloadStatus(
        databaseName: String,
        downloadState: String,
        lastUpdate: Long
    ): Int

    @Transaction
    @Query("""
        UPDATE offline_databases SET 
            state = :downloadState
        WHERE databaseName = :databaseName"""
    )
    suspend fun updateDownloadStatus(
        databaseName: String,
        downloadState: String
    ): Int

    /**
     * Returns null when no row has this name.
     */
    @Transaction
    @Query("SELECT totalBytes FROM offline_databases WHERE databaseName = :databaseName LIMIT 1")
    suspend fun getTotalBytes(
        databaseName: String
    ): Long?

    @Query(
        "SELECT state FROM offline_databases WHERE databaseName = :databaseName LIMIT 1"
    )
    suspend fun getOfflineDatabaseState(databaseName: String): String?

    @Query(
        "SELECT state FROM offline_databases WHERE databaseName = :databaseName LIMIT 1"
    )
    fun offlineDatabaseState(databaseName: String): Flow<String?>
}
