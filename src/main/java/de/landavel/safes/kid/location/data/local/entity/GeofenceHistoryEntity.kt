/*
 * Defines the Room row for the geofence_history table, recording which geofence an event of a
 * given rule type concerned and when it happened; the type column is stored through
 * GeofenceRuleTypeConverter, and rows are usually built with create.
 */
package de.landavel.safes.kid.location.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.landavel.safes.kid.base.util.HashUtil
import de.landavel.safes.kid.location.data.local.coverter.GeofenceRuleTypeConverter
import de.landavel.safes.kid.location.domain.model.geofence.GeofenceRuleType

@Entity(tableName = "geofence_history")
@TypeConverters(GeofenceRuleTypeConverter::class)
data class GeofenceHistoryEntity(
    @PrimaryKey val id: String,
    val geofenceId: String,
    val type: GeofenceRuleType,
    val time: Long
) {
    companion object {
        /**
         * Builds a row stamped with the current time; the id is the MD5 of that millisecond and
         * the geofence id, so two calls for one geofence within the same millisecond give equal
         * ids.
         */
        fun create(geofenceId: String, type: GeofenceRuleType): GeofenceHistoryEntity {
            return GeofenceHistoryEntity(
                HashUtil.toMD5("${System.currentTimeMillis()}-$geofenceId"),
                geofenceId,
                type,
                System.currentTimeMillis()
            )
        }
    }
}
