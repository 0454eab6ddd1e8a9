/*
 * Stores one onboarding flag in a Preferences DataStore under a single key: the setter writes
 * true, one reader observes it as a flow and another reads it once. A missing key reads as false.
 */
package de.landavel.safes.kid.onboarding.data.local.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class OnboardingRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : OnboardingRepository {

    //region Public Override Functions
    override suspend fun setOnboardingFirstVisit() {
        dataStore.edit {
            it[OnboardingPreferencesKey] = true
        }
    }

    /**
     * distinctUntilChanged drops repeat emissions caused by edits to other keys in the same
     * DataStore.
     */
    override fun onboardingFirstVisit(): Flow<Boolean> = dataStore.data
        .map { it[OnboardingPreferencesKey] ?: false }
        .distinctUntilChanged()

    /**
     * The mapped value is never null, so the trailing true applies only if the data flow ends
     * without emitting.
     */
    override suspend fun getOnboardingFirstVisit(): Boolean = dataStore.data
        .map { it[OnboardingPreferencesKey] ?: false }
        .firstOrNull() ?: true

    //endregion
}

/**
 * Renaming this key string orphans flags already stored under the old name.
 */
internal val OnboardingPreferencesKey = booleanPreferencesKey("onboarding_confirmed")
