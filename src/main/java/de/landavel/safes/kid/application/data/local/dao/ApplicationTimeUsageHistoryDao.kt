package de.landavel.safes.kid.application.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.application.data.local.entity.ApplicationTimeUsageHistoryEntity
import de.landavel.safes.kid.application.data.local.entity.ApplicationTimeUsageUnsyncedEntity
import de.landavel.safes.kid.application.data.local.entity.ApplicationUsageEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao

@Dao
internal interface ApplicationTimeUsageHistoryDao : BaseDao<ApplicationTimeUsageHistoryEntity> {

    @Query("SELECT adh.id FROM application_day_usage_history AS adh")
    suspend fun getExistingDayIds(): List<String>

    @Query("SELECT atuh.package_id " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.end IS NULL")
    /**
     * Returns one entry per open record, so a package with several open records appears more than
     * once.
     */
    suspend fun getUndoneRecordsPackageIds(): List<String>

    @Query("SELECT * " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.package_id = :packageId " +
            "AND atuh.end IS NULL")
    suspend fun getUndoneRecords(packageId: String): List<ApplicationTimeUsageHistoryEntity>

    @Query("SELECT * " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.end IS NULL")
    suspend fun getUndoneRecords(): List<ApplicationTimeUsageHistoryEntity>

    @Query("SELECT day_history_id, GROUP_CONCAT(id) as ids " +
            "FROM application_time_usage_history " +
            "WHERE synced = 0 " +
            "GROUP BY day_history_id")
    /**
     * Returns one row per day history id that has unsynced records, with their ids joined by
     * GROUP_CONCAT (comma-separated).
     */
    suspend fun getUnsyncedGroupedHistories(): List<ApplicationTimeUsageUnsyncedEntity>

    @Query("SELECT aui.package_id, aui.application_time_usage_history_id, aui.application_time_usage_aggregation_id, aui.application_info_id, aui.time_range_start_in_millis, aui.time_range_end_in_millis, aui.usage_time_total_result " +
            "FROM application_time_usage_history AS aui " +
            "WHERE aui.day_history_id = :dayHistoryId " +
            "ORDER BY aui.usage_time_total_result DESC " +
            "LIMIT :limit")
    /**
     * Highest usage_time_total_result first, at most limit rows.
     */
    suspend fun getMostUsedApps(dayHistoryId: String, limit: Int): List<ApplicationUsageEntity>

    @Query("DELETE " +
            "FROM application_time_usage_history " +
            "WHERE application_time_usage_history.day_history_id NOT IN (:dayIds)")
    suspend fun removeByExcludeDayId(dayIds: List<String>)

    // Removes usage records whose day history no longer exists
    @Transaction
    suspend fun removeNoDayReferenceFound() {
        val ids = getExistingDayIds()
        // With no day history rows, ids is empty and SQLite treats NOT IN () as true, so every
        // usage record is deleted.
        removeByExcludeDayId(ids)
    }

    @Query("SELECT COUNT(*) " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.end IS NULL " +
            "AND atuh.day_history_id = :dayHistoryId " +
            "AND atuh.package_id = :packageId")
    suspend fun openRecordCount(dayHistoryId: String, packageId: String): Int

    // Inserts only when no open record exists for the same day and package
    @Transaction
    suspend fun maybeInsert(item: ApplicationTimeUsageHistoryEntity) {
        val count =
            openRecordCount(item.dayHistoryId, item.packageId)
        // Count and insert run in one transaction, so inserts made through here keep at most one
        // open record per day and package.
        if (count == 0) insert(item)
    }

/**
 * The bounds are strict, so records starting or ending exactly on them are left out. Open records
 * are also left out because a NULL end never compares true.
 */
@Query("SELECT SUM(duration) " +
            "FROM application_time_usage_history " +
            "WHERE day_history_id = :dayHistoryId " +
            "AND start > :startInMillis " +
            "AND end < :endInMillis")
    suspend fun getPackagesTotalUsageForDayAndTimeRange(dayHistoryId: String, startInMillis: Long, endInMillis: Long): Int

    @Query("SELECT SUM(duration) " +
            "FROM application_time_usage_history " +
            "WHERE day_history_id = :dayHistoryId " +
            "AND package_id IN (:packageIds)")
    suspend fun getPackagesTotalUsageForDay(dayHistoryId: String, packageIds: List<String>): Int

    @Query("DELETE FROM application_time_usage_history")
    suspend fun removeAll()

    /**
     * Marks every record of the listed days, open or closed, not only those returned as unsynced.
     */
    @Query("UPDATE application_time_usage_history SET synced = 1 WHERE day_history_id IN (:dayHistoryIds)")
    suspend fun markAllAsSynced(dayHistoryIds: List<String>)

    /**
     * Records made by create() with the default duration of 0 are removed too, including open
     * ones.
     */
    @Query("DELETE FROM application_time_usage_history WHERE duration = :zeroUsedDuration")
    suspend fun removeZeroUsageTimeItems(zeroUsedDuration: Int = 0)
}
