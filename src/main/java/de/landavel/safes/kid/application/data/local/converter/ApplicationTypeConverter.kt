package de.landavel.safes.kid.application.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.base.domain.model.WeekDay

/**
 * Stores a [WeekDay] by its name, e.g. "Monday"; an unknown name reads back as Saturday.
 */
class ApplicationTypeConverter {

    @TypeConverter
    fun fromWeekDay(weekDay: WeekDay): String = weekDay.name

    @TypeConverter
    fun toWeekDay(name: String): WeekDay = WeekDay.getWeekDay(name)
}
