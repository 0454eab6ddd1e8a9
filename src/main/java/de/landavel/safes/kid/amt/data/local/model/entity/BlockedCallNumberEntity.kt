/*
 * Room table of phone numbers keyed by the number itself, so each number is stored at most once.
 */
package de.landavel.safes.kid.amt.data.local.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "amt_blocked_call_numbers")
data class BlockedCallNumberEntity(
    @PrimaryKey val phone: String
)
