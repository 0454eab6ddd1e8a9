/*
 * One row per named action, and featureId holds the id of the FeatureEntity it belongs to.
 */
package de.landavel.safes.kid.access.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "access_actions")
data class ActionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val isActive: Boolean,
    val featureId: String
)
