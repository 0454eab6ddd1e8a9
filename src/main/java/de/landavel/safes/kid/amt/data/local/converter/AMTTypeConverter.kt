package de.landavel.safes.kid.amt.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.amt.data.local.model.CallTypeEntity
import de.landavel.safes.kid.amt.data.local.model.SMSTypeEntity

/**
 * Stores call and SMS types by their names.
 */
class AMTTypeConverter {
    @TypeConverter
    fun toCallType(value: String) = CallTypeEntity.getType(value)

    @TypeConverter
    fun fromCallType(type: CallTypeEntity) = type.name

    @TypeConverter
    fun toSMSType(value: String) = SMSTypeEntity.getType(value)

    @TypeConverter
    fun fromSMSType(type: SMSTypeEntity) = type.name
}
