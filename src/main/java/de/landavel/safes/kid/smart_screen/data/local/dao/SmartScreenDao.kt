/*
 * Room access to the smart screen setting, a row with an enabled flag, and to its per-day rows
 * linked by smartScreenId. Reads return the first row, or join day rows to it to decide whether
 * the feature applies on a given day string. One-shot reads are suspend functions, while
 * smartScreen() is a Flow for watching changes. Without SkipQueryVerification, Room checks this
 * SQL at compile time.
 */
package de.landavel.safes.kid.smart_screen.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SmartScreenDao {

    /**
     * Returns null when the table is empty; with no ORDER BY, which row comes back from several is
     * unspecified.
     */
    @Query("SELECT * FROM smart_screen LIMIT 1")
    suspend fun getSmartScreen(): SmartScreenEntity?

    @Query("SELECT isEnabled FROM smart_screen LIMIT 1")
    suspend fun isSmartScreenEnabled(): Boolean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSmartScreen(item: SmartScreenEntity)

    /**
     * Clears only the parent table; the day rows stay until removeSmartScreenDay or the overload
     * below runs.
     */
    @Query("DELETE FROM smart_screen")
    suspend fun removeSmartScreen()

    /**
     * This overload deletes only the day rows of the given id and keeps the smart_screen row.
     */
    @Query("DELETE FROM smart_screen_day WHERE smartScreenId = :smartScreenId")
    suspend fun removeSmartScreen(smartScreenId: String)

    @Query("DELETE FROM smart_screen_day")
    suspend fun removeSmartScreenDay()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSmartScreenDay(item: SmartScreenDayEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSmartScreenDays(items: List<SmartScreenDayEntity>)

    /**
     * Matches on the day alone, so the row may belong to any smart screen id.
     */
    @Query("SELECT * FROM smart_screen_day WHERE day = :day LIMIT 1")
    suspend fun getActiveSmartScreenForDay(
        day: String
    ): SmartScreenDayEntity?

    @Query("SELECT isEnabled FROM smart_screen INNER JOIN smart_screen_day ON smart_screen.id = smart_screen_day.smartScreenId WHERE smart_screen_day.day = :day")
    suspend fun isCurrentDaySmartScreenEnabled(
        day: String
    ): Boolean?

    @Transaction
    @Query("SELECT * FROM smart_screen")
    fun smartScreen(): Flow<SmartScreenEntity?>

    /**
     * The inner join returns null when no day row matches or when its parent row is missing.
     */
    @Transaction
    @Query("SELECT * FROM smart_screen INNER JOIN smart_screen_day ON smart_screen.id = smart_screen_day.smartScreenId WHERE smart_screen_day.day = :day LIMIT 1")
    suspend fun todaySmartScreenRule(
        day: String
    ): SmartScreenDayEntity?

}
