/*
 * Pairs a feature with every action whose featureId equals its id, so Room can load them together.
 */
package de.landavel.safes.kid.access.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

class FeatureAndActions(@Embedded val feature: FeatureEntity,
                          @Relation(
                             parentColumn = "id",
                             entityColumn = "featureId"
                          )
                          val actions: List<ActionEntity>)
