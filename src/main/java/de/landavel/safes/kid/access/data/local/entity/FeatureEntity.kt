/*
 * One row per feature, keyed by a string id. type defaults to FeatureType.Unknown and isActive
 * defaults to false.
 */
package de.landavel.safes.kid.access.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.landavel.safes.kid.access.domain.model.FeatureType

@Entity(tableName = "access_features")
data class FeatureEntity(
    @PrimaryKey val id: String,
    val type: FeatureType = FeatureType.Unknown,
    val displayName: String = "",
    val isActive: Boolean = false
)
