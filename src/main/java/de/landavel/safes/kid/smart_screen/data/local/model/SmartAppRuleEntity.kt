/*
 * The rule for one app, keyed by the package column, with a rule type and an optional group id
 * that packages sharing one rule have in common.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "smart_app_rule")
data class SmartAppRuleEntity(
    @PrimaryKey @ColumnInfo(name = "package") val packageId: String,
    @ColumnInfo(name = "rule_type") val ruleType: String,
    @ColumnInfo(name = "app_rule_id") val appRuleId: String?
)
