/*
 * Contract for reading and setting the main first-visit flag, with its DataStore boolean
 * preference key.
 */
package de.landavel.safes.kid.main.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey

interface MainRepository {
    suspend fun mainFirstVisit(): Boolean
    suspend fun setMainFirstVisit()

    companion object {
        internal val mainFirstVisitPreferenceKey = booleanPreferencesKey("main_first_visit")
    }
}
