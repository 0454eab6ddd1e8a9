/*
 * Room row for one SMS log entry, holding the sender details and body together with category,
 * keyword and blocked flag.
 */
package de.landavel.safes.kid.amt.data.local.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.landavel.safes.kid.amt.data.local.converter.AMTTypeConverter
import de.landavel.safes.kid.amt.data.local.model.SMSTypeEntity

/**
 * AMTTypeConverter, registered here, lets Room persist the SMSTypeEntity type column.
 */
@Entity(tableName = "amt_sms_log")
@TypeConverters(AMTTypeConverter::class)
data class SMSLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String?,
    val number: String,
    val body: String,
    val date: Long,
    val type: SMSTypeEntity,
    val category: String,
    val keyword: String,
    val blocked: Boolean
)
