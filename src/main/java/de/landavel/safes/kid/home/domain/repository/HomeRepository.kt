/*
 * Declares the contract behind the home use cases: suspend reads of day time and smart screen
 * state, and read and set pairs for a first-visit flag and a chat announcement flag.
 */
package de.landavel.safes.kid.home.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.home.domain.model.DayTime
import kotlinx.coroutines.flow.Flow

interface HomeRepository {

    companion object {
        /**
         * Renaming this string would orphan values already stored under it.
         */
        val homeFirstVisitPreferenceKey: Preferences.Key<Boolean> = booleanPreferencesKey("home_visit_state")
    }

    suspend fun getDayTime(): DayTime
    suspend fun getCurrentSmartScreenState(): CurrentSmartScreenRestrictionType

    suspend fun homeFirstVisit(): Boolean
    suspend fun setHomeFirstVisit()

    fun chatAnnouncementVisibility(): Flow<Boolean>
    suspend fun setChatAnnouncementVisibility()

}
