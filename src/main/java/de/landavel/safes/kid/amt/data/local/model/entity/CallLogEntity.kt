/*
 * Room row for one call log entry, with an optional contact name and the date held as a Long.
 */
package de.landavel.safes.kid.amt.data.local.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.landavel.safes.kid.amt.data.local.converter.AMTTypeConverter
import de.landavel.safes.kid.amt.data.local.model.CallTypeEntity

@Entity(tableName = "amt_call_log")
@TypeConverters(AMTTypeConverter::class)
data class CallLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val number: String,
    val name: String?,
    val duration: Int,
    val type: CallTypeEntity,
    val date: Long
)
