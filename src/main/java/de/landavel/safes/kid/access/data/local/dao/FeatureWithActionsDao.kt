/*
 * Reads and writes the access_features and access_actions tables through Room. The Flow queries
 * emit again whenever these tables change, while the suspend methods run once. An action belongs
 * to the feature whose id equals its featureId. replaceFeaturesAndActions deletes the actions,
 * then the features, then inserts both lists through upsertFeaturesAndActions, all in one
 * transaction.
 */
package de.landavel.safes.kid.access.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.access.data.local.entity.ActionEntity
import de.landavel.safes.kid.access.data.local.entity.FeatureAndActions
import de.landavel.safes.kid.access.data.local.entity.FeatureEntity
import de.landavel.safes.kid.access.domain.model.FeatureType
import kotlinx.coroutines.flow.Flow

@Dao
interface FeatureWithActionsDao {

    @Transaction
    @Query("SELECT * FROM access_features ORDER BY type")
    fun allFeatureAndActions(): Flow<List<FeatureAndActions>>

    @Transaction
    @Query("SELECT * FROM access_features WHERE type = :featureType LIMIT 1")
    fun featureAndActions(featureType: FeatureType): Flow<FeatureAndActions?>

    @Transaction
    @Query("SELECT * FROM access_features WHERE type = :type LIMIT 1")
    fun feature(type: FeatureType): Flow<FeatureEntity?>

    @Transaction
    @Query("SELECT * FROM access_features ORDER BY type")
    fun features(): Flow<List<FeatureEntity>>

    /**
     * True as soon as a row of this type exists, whatever its isActive flag.
     */
    @Transaction
    @Query("SELECT EXISTS(SELECT 1 FROM access_features WHERE type = :featureType LIMIT 1)")
    fun featureAccess(featureType: FeatureType): Flow<Boolean>

    @Query("SELECT EXISTS(SELECT 1 FROM access_actions WHERE name = :action LIMIT 1)")
    fun actionAccess(action: String): Flow<Boolean>

    /**
     * Unlike actionAccess, this counts only actions with isActive set, and it returns one value
     * instead of a Flow.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM access_actions WHERE name = :action AND isActive = 1 LIMIT 1)")
    suspend fun getActionAccess(action: String): Boolean

    /**
     * REPLACE overwrites any feature that has the same string id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFeatures(items: List<FeatureEntity>)

    /**
     * An action with id 0 gets a new generated id, while a nonzero id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllActions(items: List<ActionEntity>)

    @Query("DELETE FROM access_features")
    suspend fun removeAllFeatures()

    @Query("DELETE FROM access_actions")
    suspend fun removeAllActions()

    @Transaction
    suspend fun upsertFeaturesAndActions(features: List<FeatureEntity>, actions: List<ActionEntity>): Boolean {
        // A failure in either insert is printed and returned as false instead of thrown.
        return try {
            insertAllFeatures(features)
            insertAllActions(actions)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Clears both tables and writes the new rows in one transaction, so readers never see the
     * tables empty in between.
     */
    @Transaction
    suspend fun replaceFeaturesAndActions(features: List<FeatureEntity>, actions: List<ActionEntity>): Boolean {
        removeAllActions()
        removeAllFeatures()
        return upsertFeaturesAndActions(features, actions)
    }

}
