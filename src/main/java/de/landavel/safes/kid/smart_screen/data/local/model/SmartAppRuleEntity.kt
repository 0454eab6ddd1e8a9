package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * packageId is the key, so each package holds one rule.
 */
@Entity(tableName = "smart_app_rule")
data class SmartAppRuleEntity(
    @PrimaryKey val packageId: String,
    val ruleType: String,
    val appRuleId: String?
)
