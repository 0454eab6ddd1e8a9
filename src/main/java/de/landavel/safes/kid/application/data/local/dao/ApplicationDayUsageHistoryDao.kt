/*
 * Room DAO for per-day usage history rows, each with an id, a WeekDay, a date string and an
 * integer duration. maybeInsert creates each row once, later calls add to its duration, and totals
 * are summed by day and date.
 */
package de.landavel.safes.kid.application.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters
import de.landavel.safes.kid.application.data.local.converter.ApplicationTypeConverter
import de.landavel.safes.kid.application.data.local.entity.ApplicationDayUsageHistoryEntity
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.base.domain.model.WeekDay

/**
 * Lets WeekDay parameters be bound as their names through ApplicationTypeConverter.
 */
@Dao
@TypeConverters(ApplicationTypeConverter::class)
interface ApplicationDayUsageHistoryDao : BaseDao<ApplicationDayUsageHistoryEntity> {
    @Query("SELECT * FROM application_day_usage_history")
    suspend fun getWeekUsage(): List<ApplicationDayUsageHistoryEntity>

    @Query("DELETE FROM application_day_usage_history")
    suspend fun removeAll()

    @Query("SELECT COUNT(*) FROM application_day_usage_history where id = :id")
    suspend fun count(id: String): Long

    /**
     * Returns null when no row has this day.
     */
    @Query("SELECT id FROM application_day_usage_history where day = :weekDay")
    suspend fun getDayHistoryId(weekDay: WeekDay): String?

    // Inserts the item only if no row with its id exists yet
    suspend fun maybeInsert(item: ApplicationDayUsageHistoryEntity): String {
        // The row is inserted only when its id is absent, and the given id is returned in both
        // cases.
        if (count(item.id) == 0L) insert(item)
        return item.id
    }

    /**
     * SUM over no matching rows gives NULL, so the result is a nullable Int.
     */
    @Query("SELECT SUM(duration) FROM application_day_usage_history where day = :weekDay AND  date = :date")
    suspend fun getTotalDurationForDay(weekDay: WeekDay, date: String): Int?

    @Query("UPDATE application_day_usage_history Set duration = duration + :duration WHERE id = :id")
    suspend fun appendDayDuration(id: String, duration: Int)

    /**
     * Each (id, duration) pair runs its own update. For example, ("a", 30) adds 30 to row a, and
     * an id with no row changes nothing.
     */
    suspend fun appendAllDayDuration(items: List<Pair<String, Int>>) = items.forEach { (first, second) ->
        appendDayDuration(first, second)
    }
}
