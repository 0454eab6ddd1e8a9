/*
 * Room access to three schedule tables: the schedule row, its per-day rows and its per-day time
 * windows. Each table is cleared and filled by its own methods, so callers decide the order. The
 * read queries join the time windows to their schedule and filter by a day string; two of them
 * also take a date string. Times and dates are compared as text, so the stored formats must sort
 * in the same order as the times they stand for.
 */
package de.landavel.safes.kid.smart_screen.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction

import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleDayTimeEntity
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleEntity
import de.landavel.safes.kid.smart_screen.data.local.model.TodayScheduleRuleDetail
import de.landavel.safes.kid.smart_screen.domain.model.TimeRule

import kotlinx.coroutines.flow.Flow

/**
 * The checked-in _Impl (snake_case columns) is the one built; Room only generates a copy that is
 * dropped, so the SQL here is not verified.
 */
@Dao
@SkipQueryVerification
interface ScheduleDao {

    /**
     * Emits null while the table is empty. Otherwise it emits one row, and with no ORDER BY which
     * row is unspecified if several exist.
     */
    @Query("SELECT * FROM schedule LIMIT 1")
    fun schedule(): Flow<ScheduleEntity?>

    @Query("DELETE FROM schedule")
    suspend fun removeSchedule()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchedule(item: ScheduleEntity)

    @Query("DELETE FROM schedule_day")
    suspend fun removeScheduleDay()

    /**
     * IGNORE keeps the stored row when a day id repeats, while schedules and time windows use
     * REPLACE and overwrite it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertScheduleDay(item: ScheduleDayEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertScheduleDays(item: List<ScheduleDayEntity>)

    @Query("DELETE FROM schedule_day_time")
    suspend fun removeScheduleTime()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleDayTime(item: ScheduleDayTimeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleDayTimes(item: List<ScheduleDayTimeEntity>)

    /**
     * Returns every window on the given day, sorted by start time, whether or not it is paused and
     * whatever the schedule's enabled flag is.
     */
    @Transaction
    @Query(
        value = """
    SELECT s.id as scheduleId, s.name, s.enabled, sdt.startTime, sdt.endTime, sdt.isPaused, sdt.pausedDate, sdt.day 
    FROM schedule_day_time sdt 
    JOIN schedule s ON s.id = sdt.scheduleId
    WHERE sdt.day = :currentDay
    ORDER BY sdt.startTime ASC
    """
    )
    suspend fun getTodaySchedule(currentDay: String): List<TodayScheduleRuleDetail>

    /**
     * A window counts when it is not paused, or when its pause date is on or before currentDate,
     * so a window paused with today's date is included. The schedule must also be enabled and have
     * a schedule_day row for the same day.
     */
    @Transaction
    @Query(
        value = """
    SELECT s.id as scheduleId, s.name, s.enabled, sdt.startTime, sdt.endTime, sdt.isPaused, sdt.pausedDate, sdt.day
    FROM schedule_day_time AS sdt 
    JOIN schedule AS s ON sdt.scheduleId = s.id
    JOIN schedule_day AS sd ON sdt.scheduleId = sd.scheduleId 
    WHERE (sdt.isPaused = 0 OR (sdt.isPaused = 1 AND sdt.pausedDate is not null AND sdt.pausedDate <= :currentDate)) 
        AND sd.day = :currentDay and sdt.day = :currentDay and s.enabled = 1
    ORDER BY sdt.startTime ASC
    """
    )
    suspend fun getScheduleActiveTimeRulesForDay(currentDay: String, currentDate: String): List<TimeRule>


    /**
     * Gives the start of the earliest window on the day that still ends after currentTime,
     * skipping the one window that contains it now. For example, with windows 08:00–09:00 and
     * 10:00–11:00 at 08:30 it returns "10:00". It returns null when nothing matches; BETWEEN
     * includes both ends.
     */
    @Query(
        value = """
        WITH current_rule_id AS (
            SELECT sdt.id
            FROM schedule_day_time AS sdt
            JOIN schedule_day AS sd ON sdt.scheduleId = sd.scheduleId
            WHERE :currentTime BETWEEN sdt.startTime AND sdt.endTime 
                AND (sdt.isPaused = 0 OR (sdt.isPaused = 1 AND sdt.pausedDate is not null AND sdt.pausedDate <= :currentDate)) 
                AND sd.day = :currentDay 
            LIMIT 1
        )
        
        SELECT sdt.startTime
        FROM schedule_day_time sdt 
        JOIN schedule s ON s.id = sdt.scheduleId
        WHERE sdt.day = :currentDay and sdt.id NOT IN (select id from current_rule_id) and sdt.endTime > :currentTime
        ORDER BY sdt.startTime ASC
        LIMIT 1
        """
    )
    suspend fun findNextAvailableScheduleStartTime(currentDay: String, currentTime: String, currentDate: String): String?
}
