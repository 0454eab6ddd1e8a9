/*
 * Room DAO for the applications table. Its queries look rows up by packageId, and isSynced tracks
 * upload state, with 0 for pending and 1 for synced. Rows enter through IGNORE inserts, unsynced
 * rows are read back whole or in limited batches, and rows are flagged synced by one package id or
 * by many.
 */
package de.landavel.safes.kid.application.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.landavel.safes.kid.application.data.local.entity.ApplicationInfoEntity

@Dao
interface ApplicationDao {

    /**
     * Returns 0 when no row has this package id.
     */
    @Query("SELECT COUNT(*) FROM applications WHERE packageId = :packageId")
    suspend fun countApplication(packageId: String): Int

    @Query("SELECT * FROM applications WHERE packageId = :packageId")
    suspend fun getApplicationInfo(packageId: String): ApplicationInfoEntity?

    @Query("SELECT name FROM applications WHERE packageId = :packageId LIMIT 1")
    suspend fun getApplicationName(packageId: String): String?

    @Query("SELECT * FROM applications WHERE isSynced = 0")
    suspend fun getNotSyncedApplications(): List<ApplicationInfoEntity>

    /**
     * There is no ORDER BY, so the query does not fix which unsynced rows fill the limit.
     */
    @Query("SELECT * FROM applications WHERE isSynced = 0 Limit :limit")
    suspend fun getNotSyncedApplications(limit: Int): List<ApplicationInfoEntity>

    /**
     * Flags a single package id; the List overload below flags several ids in one statement.
     */
    @Query("UPDATE applications SET isSynced = 1 WHERE packageId = :packageIds")
    suspend fun updateSyncState(packageIds: String)

    /**
     * A row that conflicts with a stored one is skipped, which leaves the stored row and its
     * isSynced value unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: ApplicationInfoEntity)

    /**
     * Despite the name, this returns the unsynced rows themselves, not a number.
     */
    @Query("SELECT * FROM applications WHERE isSynced = 0")
    suspend fun getUnSyncedAppsCount(): List<ApplicationInfoEntity>

    /**
     * Room finds the row to overwrite by the entity's primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: ApplicationInfoEntity)

    @Query("UPDATE applications  SET isSynced =1 WHERE packageId IN (:packageIds)")
    suspend fun updateSyncState(packageIds: List<String>)

    @Query("DELETE FROM applications WHERE packageId = :packageId")
    suspend fun removeApplication(packageId: String)

    @Query("DELETE FROM applications")
    suspend fun removeAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(items: List<ApplicationInfoEntity>)

    @Query("SELECT packageId FROM applications")
    suspend fun getAllPackageIds(): List<String>
}
