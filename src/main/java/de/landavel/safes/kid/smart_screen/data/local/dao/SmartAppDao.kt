/*
 * Room access to app rules keyed by package and to their daily limits keyed by app rule id.
 * Packages that share an app rule id form a group: getAppRuleId maps a package to its group,
 * getApplicationPackages expands a group back to its packages, and day rows are looked up by group
 * and day. Both tables are cleared separately, and the two Flow queries re-emit whenever their
 * table changes.
 */
package de.landavel.safes.kid.smart_screen.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction

import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleEntity

import kotlinx.coroutines.flow.Flow

/**
 * The checked-in _Impl (snake_case columns) is the one built; Room only generates a copy that is
 * dropped, so the SQL here is not verified.
 */
@Dao
@SkipQueryVerification
interface SmartAppDao {

    /**
     * REPLACE overwrites the rule already stored for a package, while the day rows below use
     * IGNORE and keep the first row for a repeated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSmartAppRule(item: SmartAppRuleEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSmartAppRuleDays(items: List<SmartAppRuleDayEntity>)

    @Query("DELETE FROM smart_app_rule")
    suspend fun removeSmartAppRules()

    @Query("DELETE FROM smart_app_rule_day")
    suspend fun removeSmartAppRulesDays()

    /**
     * Returns null when the group has no row for that day.
     */
    @Query("SELECT * FROM smart_app_rule_day WHERE day = :day AND appRuleId = :appRuleId LIMIT 1")
    suspend fun getSmartAppRuleForDay(
        day: String,
        appRuleId: String
    ): SmartAppRuleDayEntity?

    @Query("SELECT appRuleId FROM smart_app_rule WHERE packageId = :packageId")
    suspend fun getAppRuleId(
        packageId: String
    ): String?

    @Query("SELECT packageId FROM smart_app_rule WHERE appRuleId = :appRuleId")
    suspend fun getApplicationPackages(
        appRuleId: String
    ): List<String>

    /**
     * Returns null for a package with no rule; since the package is the primary key, at most one
     * row can match.
     */
    @Query("SELECT ruleType FROM smart_app_rule WHERE packageId = :packageId")
    suspend fun getSmartAppRuleType(
        packageId: String,
    ): String?

    @Transaction
    @Query("SELECT * FROM smart_app_rule_day")
    fun allSmartAppDayRules(): Flow<List<SmartAppRuleDayEntity>>

    @Transaction
    @Query("SELECT * FROM smart_app_rule")
    fun allSmartAppRules(): Flow<List<SmartAppRuleEntity>>
}
