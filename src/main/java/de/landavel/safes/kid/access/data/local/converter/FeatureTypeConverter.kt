/*
 * Lets Room store FeatureType columns as strings, converting both ways through FeatureType's own
 * toType and fromType.
 */
package de.landavel.safes.kid.access.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.access.domain.model.FeatureType

class FeatureTypeConverter {

    @TypeConverter
    fun toFeatureType(value: String): FeatureType = FeatureType.toType(value)

    @TypeConverter
    fun fromFeatureType(type: FeatureType): String = FeatureType.fromType(type)

}
