/*
 * Stores the app role as its enum name in a preferences DataStore and reads it back, either as a
 * change flow or once; both reads go through appRole().
 */
package de.landavel.safes.kid.role.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.kid.role.domain.model.AppRole
import de.landavel.safes.kid.role.domain.repository.RoleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class RoleRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : RoleRepository {

    override suspend fun storeAppRole(role: AppRole) {
        dataStore.edit {
            it[RoleRepository.appRolePreferenceKey] = role.name
        }
    }

    override suspend fun getAppRole(): AppRole {
        // firstOrNull takes the value current at call time, and the default applies only if the
        // flow ends without emitting.
        return appRole().firstOrNull() ?: AppRole.getDefault()
    }

    override fun appRole(): Flow<AppRole> {
        // An absent key passes null to AppRole.getAppRole, and distinctUntilChanged suppresses
        // emissions caused by edits to other preferences.
        return dataStore.data.map { it[RoleRepository.appRolePreferenceKey] }
            .map { AppRole.getAppRole(it) }
            .distinctUntilChanged()
    }
}
