/*
 * Room DAO for application_time_usage_history, where each row is one usage interval of a package
 * on one day and a null end marks an interval that is still open. Reads for open intervals and
 * per-day totals feed the rest of the program. Syncing works in two steps:
 * getUnsyncedGroupedHistories collects the totals of unsynced rows, then markAllAsSynced sets the
 * flag for the chosen day ids. The two @Transaction methods put a read and a write in one
 * transaction, so no other transaction can change the data between them.
 */
package de.landavel.safes.kid.application.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.application.data.local.entity.ApplicationTimeUsageHistoryEntity
import de.landavel.safes.kid.application.data.local.entity.ApplicationTimeUsageUnsyncedEntity
import de.landavel.safes.kid.application.data.local.entity.ApplicationUsageEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao

@Dao
interface ApplicationTimeUsageHistoryDao : BaseDao<ApplicationTimeUsageHistoryEntity> {

    /**
     * Reads the day table, not this DAO's own table, so that removeNoDayReferenceFound can tell
     * which day ids still exist.
     */
    @Query("SELECT adh.id FROM application_day_usage_history AS adh")
    suspend fun getExistingDayIds(): List<String>

    /**
     * Has no DISTINCT, so a package that has several open rows appears once for each of them.
     */
    @Query("SELECT atuh.package_id " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.end IS NULL")
    suspend fun getUndoneRecordsPackageIds(): List<String>

    /**
     * Not limited to one day, so open rows from earlier days of the same package are returned as
     * well.
     */
    @Query("SELECT * " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.package_id = :packageId " +
            "AND atuh.end IS NULL")
    suspend fun getUndoneRecords(packageId: String): List<ApplicationTimeUsageHistoryEntity>

    @Query("SELECT * " +
            "FROM application_time_usage_history AS atuh " +
            "WHERE atuh.end IS NULL")
    suspend fun getUndoneRecords(): List<ApplicationTimeUsageHistoryEntity>

    /**
     * The inner join leaves out rows whose day row is missing, and date and time come from that
     * day row. For example, two unsynced rows of one day and package with durations 30 and 45 give
     * one result row with duration 75.
     */
    @Query("SELECT atuh.package_id AS packageId, SUM(atuh.duration) AS duration, " +
            "atuh.day_history_id AS dayHistoryId, adh.date AS date, adh.created_at AS time " +
            "FROM application_time_usage_history AS atuh " +
            "JOIN application_day_usage_history AS adh ON adh.id = atuh.day_history_id " +
            "WHERE atuh.synced = 0 " +
            "GROUP BY atuh.day_history_id, atuh.package_id")
    /**
     * Returns one row per day and package that has unsynced records, with their durations summed.
     */
    suspend fun getUnsyncedGroupedHistories(): List<ApplicationTimeUsageUnsyncedEntity>

    /**
     * Example: if one package has rows of 10 and 20 and another has a row of 25, a limit of 1
     * returns the first package with 30.
     */
    @Query("SELECT aui.package_id AS packageId, SUM(aui.duration) AS duration " +
            "FROM application_time_usage_history AS aui " +
            "WHERE aui.day_history_id = :dayHistoryId " +
            "GROUP BY aui.package_id " +
            "ORDER BY SUM(aui.duration) DESC " +
            "LIMIT :limit")
    /**
     * One row per package with its summed duration, highest first, at most limit rows.
     */
    suspend fun getMostUsedApps(dayHistoryId: String, limit: Int): List<ApplicationUsageEntity>

    /**
     * With an empty list, NOT IN () is true for every row, so the whole table is cleared, which
     * fits a state where no day rows exist.
     */
    @Query("DELETE " +
            "FROM application_time_usage_history " +
            "WHERE application_time_usage_history.day_history_id NOT IN (:dayIds)")
    suspend fun removeByExcludeDayId(dayIds: List<String>)

    // Removes usage records whose day history no longer exists
    @Transaction
    suspend fun removeNoDayReferenceFound() {
        // The ids are read first so that the delete that follows keeps exactly the rows of the
        // days that exist at this point.
        val ids = getExistingDayIds()
        removeByExcludeDayId(ids)
    }

    /**
     * Only rows with a null end are counted, so closed intervals of the same day and package do
     * not matter here.
     */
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
        // If an open row already exists, the count is 1 or more and the item is dropped without
        // any error. Because the count and the insert share one transaction, two calls cannot both
        // see 0.
        if (count == 0) insert(item)
    }

/**
 * Both bounds are strict, so a row that starts exactly at startInMillis or ends exactly at
 * endInMillis is left out. Open rows fail the test on end, because a comparison with NULL is never
 * true. SUM over no rows is NULL, which is why the result is Int?.
 */
@Query("SELECT SUM(duration) " +
            "FROM application_time_usage_history " +
            "WHERE day_history_id = :dayHistoryId " +
            "AND start > :startInMillis " +
            "AND end < :endInMillis")
    suspend fun getPackagesTotalUsageForDayAndTimeRange(dayHistoryId: String, startInMillis: Long, endInMillis: Long): Int?

    @Query("SELECT SUM(duration) " +
            "FROM application_time_usage_history " +
            "WHERE day_history_id = :dayHistoryId " +
            "AND package_id IN (:packageIds)")
    /**
     * Open rows count with the duration they hold now. The result is null when no row matches the
     * day and the packages.
     */
    suspend fun getPackagesTotalUsageForDay(dayHistoryId: String, packageIds: List<String>): Int?

    @Query("DELETE FROM application_time_usage_history")
    suspend fun removeAll()

    /**
     * Marks every row of the given days, whatever its package.
     */
    @Query("UPDATE application_time_usage_history SET synced = 1 WHERE day_history_id IN (:dayHistoryIds)")
    suspend fun markAllAsSynced(dayHistoryIds: List<String>)

    /**
     * Open rows created with the default duration of 0 match as well and are deleted.
     */
    @Query("DELETE FROM application_time_usage_history WHERE duration = :zeroUsedDuration")
    suspend fun removeZeroUsageTimeItems(zeroUsedDuration: Int = 0)
}
