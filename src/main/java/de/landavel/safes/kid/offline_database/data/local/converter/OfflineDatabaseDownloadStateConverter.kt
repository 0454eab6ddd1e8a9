/*
 * Converts download states to and from their stored string form for Room; because it is a provided
 * converter, an instance must be passed to the database builder.
 */
package de.landavel.safes.kid.offline_database.data.local.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter

import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState

@ProvidedTypeConverter
class OfflineDatabaseDownloadStateConverter {

    @TypeConverter
    fun toOfflineDatabaseDownloadState(value: String) = OfflineDatabaseDownloadState.getDownloadState(value)

    @TypeConverter
    fun fromOfflineDatabaseDownloadState(state: OfflineDatabaseDownloadState): String? = state.value
}
