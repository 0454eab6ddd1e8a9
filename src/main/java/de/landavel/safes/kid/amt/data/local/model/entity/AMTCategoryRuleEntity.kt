/*
 * Room row pairing a category string with a blocked flag; an id of 0 lets Room generate the key on
 * insert.
 */
package de.landavel.safes.kid.amt.data.local.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "amt_category_rule")
data class AMTCategoryRuleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val category: String,
    val blocked: Boolean
)
