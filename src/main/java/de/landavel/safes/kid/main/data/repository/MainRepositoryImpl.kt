/*
 * Keeps a first-visit flag for the main screen in Preferences DataStore. It reads as true until
 * setMainFirstVisit writes false.
 */
package de.landavel.safes.kid.main.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.kid.main.domain.repository.MainRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class MainRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : MainRepository {

    /**
     * Both a missing key and an empty data flow fall back to true, so a fresh install counts as a
     * first visit. firstOrNull reads one snapshot.
     */
    override suspend fun mainFirstVisit(): Boolean =
        dataStore.data.map {
            it[MainRepository.mainFirstVisitPreferenceKey]
        }.firstOrNull() ?: true

    override suspend fun setMainFirstVisit() {
        dataStore.edit {
            // Only false is ever written here, so once this runs the flag stays false.
            it[MainRepository.mainFirstVisitPreferenceKey] = false
        }
    }
}
