/*
 * Contract for the app's active state: observe it as a Flow, read, toggle or store it by
 * suspending calls, and initialize/terminate hooks run first by EnableCore and DisableCore.
 */
package de.landavel.safes.kid.core.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import de.landavel.safes.kid.core.domain.model.AppActiveState
import kotlinx.coroutines.flow.Flow

interface CoreRepository {

    companion object {
        /**
         * Int preference key, reachable without a repository instance.
         */
        val appActiveStatePreferenceKey: Preferences.Key<Int> = intPreferencesKey("app_active_state")
    }

    fun initialize()

    fun terminate()

    fun appActiveState(): Flow<AppActiveState>

    suspend fun toggleAppActiveState(param: AppActiveState)

    suspend fun getAppActiveState(): AppActiveState

    suspend fun storeAppActiveState(state: AppActiveState)

}
