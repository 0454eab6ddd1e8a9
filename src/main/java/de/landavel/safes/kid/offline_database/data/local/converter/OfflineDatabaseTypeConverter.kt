/*
 * Lets Room keep an OfflineDatabaseType column as its name string and rebuild the value from that
 * string through getDatabaseType.
 */
package de.landavel.safes.kid.offline_database.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType

class OfflineDatabaseTypeConverter {

    @TypeConverter
    fun toOfflineDatabaseType(name: String): OfflineDatabaseType = OfflineDatabaseType.getDatabaseType(name)

    @TypeConverter
    fun fromOfflineDatabaseType(type: OfflineDatabaseType): String = type.name
}
