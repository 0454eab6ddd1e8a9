/*
 * Contract for reading the current app role, either as a continuous Flow or as a one-shot suspend
 * call, and for saving it.
 */
package de.landavel.safes.kid.role.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import de.landavel.safes.kid.role.domain.model.AppRole
import kotlinx.coroutines.flow.Flow

interface RoleRepository {
    fun appRole(): Flow<AppRole>

    suspend fun getAppRole(): AppRole

    suspend fun storeAppRole(appRole: AppRole)

    companion object {
        // Preferences DataStore key named app_role that holds a String value.
        val appRolePreferenceKey: Preferences.Key<String> = stringPreferencesKey("app_role")
    }
}
