/*
 * Lets Room store an AppUpdateStatus as its enum name and read it back through
 * AppUpdateStatus.getType.
 */
package de.landavel.safes.kid.update.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus

class AppUpdateStatusTypeConverter {
    @TypeConverter
    fun toAppUpdateStatusType(name: String) = AppUpdateStatus.getType(name)

    @TypeConverter
    fun fromAppUpdateStatusType(status: AppUpdateStatus) = status.name
}
