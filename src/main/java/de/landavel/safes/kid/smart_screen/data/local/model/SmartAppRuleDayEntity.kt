/*
 * The daily entry of one app rule group, linked through app_rule_id, holding that day's duration
 * and an enabled flag.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "smart_app_rule_day")
data class SmartAppRuleDayEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "app_rule_id") val appRuleId: String,
    val day: String,
    val duration: Int,
    val enabled: Boolean
)
