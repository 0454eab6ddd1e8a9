/*
 * Reads and clears data kept in a named SharedPreferences file, a Preferences DataStore file and
 * six SQLite database files. Both stores are opened by property initializers when the repository
 * is constructed. The methods only read, clear or delete this data and never write new values.
 */
package de.landavel.safes.kid.compatibility.data.repository

import android.content.Context
import androidx.core.content.edit
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.compatibility.domain.repository.CompatibilityRepository
import javax.inject.Inject

class CompatibilityRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context
) : CompatibilityRepository {

    /**
     * Returns null when the auth_token key is absent from the preferences file.
     */
    override fun getPossibleAccessToken(): String? =
        authenticationPreferences.getString(AccessTokenPreferenceKey, null)

    override fun clearExSharedPreference() {
        // The androidx edit extension applies its changes asynchronously by default, so the clear
        // may not be on disk yet when this returns.
        authenticationPreferences.edit { clear() }
    }

    override suspend fun clearExAppPreferenceDataStore() {
        // Suspends until DataStore has written the emptied preferences.
        appPreferenceDataStore.edit { it.clear() }
    }

    override suspend fun removeExDatabase() {
        // If any deletion throws, runCatching swallows the exception and the deletions after it
        // are skipped. A false result from deleteDatabase, for example for a file that does not
        // exist, is ignored.
        runCatching {
            context.deleteDatabase(ExBatteryDatabase)
            context.deleteDatabase(ExLocationDatabase)
            context.deleteDatabase(ExSmartScreenDatabase)
            context.deleteDatabase(ExAMTDatabase)
            context.deleteDatabase(ExApplicationDatabase)
            context.deleteDatabase(ExWebLocalDatabase)
        }
    }

    companion object {
        private const val AccessTokenPreferenceKey = "auth_token"
        private val AppRoleDataStoreKey = stringPreferencesKey("app_type")
        private const val ExBatteryDatabase = "kid_battery.db"
        private const val ExLocationDatabase = "kid_location.db"
        private const val ExSmartScreenDatabase = "smart-screen.db"
        private const val ExAMTDatabase = "amt.db"
        private const val ExApplicationDatabase = "application.db"
        private const val ExWebLocalDatabase = "kid_web_local.db"
    }

    private val authenticationPreferences = context.getSharedPreferences(
        "authentication_user_session_pref",
        Context.MODE_PRIVATE
    )

    /**
     * The corruption handler replaces an unreadable file with empty preferences, so reads and
     * edits do not fail on a damaged file.
     */
    private val appPreferenceDataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            produceFile = { context.preferencesDataStoreFile("app-preferences") }
        )

}
