/*
 * Room row of smart_screen holding an enabled flag in column isEnabled; id defaults to 0.
 */
package de.landavel.safes.kid.smart_screen.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "smart_screen")
data class SmartScreenEntity(
    @PrimaryKey val id: Long = 0,
    @ColumnInfo(name = "isEnabled") val enabled: Boolean
)
