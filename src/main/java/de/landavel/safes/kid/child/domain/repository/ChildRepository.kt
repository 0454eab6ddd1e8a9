/*
 * Contract for the child's data, offering most values both as a one-shot suspend read and as an
 * observable Flow, plus writes and a bulk removal.
 */
package de.landavel.safes.kid.child.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.kid.child.domain.model.Child
import de.landavel.safes.kid.child.domain.model.InstantBlockState

import kotlinx.coroutines.flow.Flow

interface ChildRepository {

    companion object {
        /**
         * DataStore key under which the instant-block flag is stored as a Boolean; internal
         * visibility keeps it within this module.
         */
        internal val instantBlockPreferenceKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("instant_block_active_state")
    }

    fun getMeAndStoreData(): Unit
    suspend fun getHasUser(): Boolean
    fun hasUser(): Flow<Boolean>
    suspend fun getInstantBlockState(): InstantBlockState
    fun instantBlockState(): Flow<InstantBlockState>

    /**
     * The child-returning reads differ in nullability: getChild may return null, while child() is
     * typed to emit only non-null Child values.
     */
    suspend fun getChildId(): String?
    suspend fun getChild(): Child?
    fun child(): Flow<Child>
    suspend fun getChildAvatar(): String?
    suspend fun updateInstantBlockState(isBlock: Boolean)
    suspend fun removeAll()
}
