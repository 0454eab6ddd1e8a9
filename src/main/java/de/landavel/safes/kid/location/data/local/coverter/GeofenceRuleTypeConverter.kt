package de.landavel.safes.kid.location.data.local.coverter

import androidx.room.TypeConverter
import de.landavel.safes.kid.location.domain.model.geofence.GeofenceRuleType

/**
 * Converts between [GeofenceRuleType] and its String representation.
 *
 * - toInstantBlockStatus(value: String): Converts a String representation to the corresponding GeofenceRuleType.
 * - fromInstantBlockStatus(status: GeofenceRuleType): Converts a GeofenceRuleType to its String representation.
 */
class GeofenceRuleTypeConverter {
    /**
     * Maps a stored string back through GeofenceRuleType.getType; fromInstantBlockStatus must stay
     * its inverse so stored values round-trip.
     */
    @TypeConverter
    fun toInstantBlockStatus(value: String) = GeofenceRuleType.getType(value)

    @TypeConverter
    fun fromInstantBlockStatus(status: GeofenceRuleType) = GeofenceRuleType.fromType(status)
}
