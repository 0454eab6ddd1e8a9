package de.landavel.safes.kid.location.data.local.coverter

import androidx.room.TypeConverter
import de.landavel.safes.kid.location.domain.model.LocationConfigType

/**
 * Converts between [LocationConfigType] and its String representation.
 *
 * - toInstantBlockStatus(value: String): Converts a String representation to the corresponding LocationConfigType.
 * - fromInstantBlockStatus(status: LocationConfigType): Converts a LocationConfigType to its String representation.
 */
class LocationConfigTypeConverter {
    /**
     * Maps a stored string back through LocationConfigType.getType; fromInstantBlockStatus must
     * stay its inverse so stored values round-trip.
     */
    @TypeConverter
    fun toInstantBlockStatus(value: String) = LocationConfigType.getType(value)

    @TypeConverter
    fun fromInstantBlockStatus(status: LocationConfigType) = LocationConfigType.fromType(status)
}
