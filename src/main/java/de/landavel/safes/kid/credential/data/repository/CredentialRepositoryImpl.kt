/*
 * Persists credentials and small flags in a Preferences DataStore: an access token, a PubNub
 * token, a per-install UUID, the pairing time and a first-visit flag. Getters read one snapshot of
 * the store through firstOrNull and turn a missing key into null or a default, while pubnubToken
 * streams changes. Writes go through dataStore.edit, which applies each block as one update.
 * Construction starts a background IO coroutine that stores a random UUID if none exists yet.
 */
package de.landavel.safes.kid.credential.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class CredentialRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val workManager: WorkManager,
) : CredentialRepository {
    init {
        GlobalScope.launch(Dispatchers.IO) {
            // The read and the write are separate steps, so the UUID is written only when the
            // first snapshot has no value for the key.
            if(dataStore.data.map { it[CredentialRepository.userUUIDPreferenceKey] }.firstOrNull() == null) generateAndStoreUUID()
        }
    }

    override suspend fun getPubnubToken(): String? {
        return dataStore.data.map { preferences ->
            preferences[CredentialRepository.pubnubTokenPreferenceKey]
        }.firstOrNull()
    }

    override suspend fun storeAccessToken(token: String) {
        dataStore.edit { settings ->
            settings[CredentialRepository.userTokenPreferenceKey] = token
        }
    }

    override suspend fun getAccessToken(): String? {
        return dataStore.data.map { preferences ->
            preferences[CredentialRepository.userTokenPreferenceKey]
        }.firstOrNull()
    }

    override suspend fun storePubnubToken(token: String) {
        dataStore.edit { settings ->
            settings[CredentialRepository.pubnubTokenPreferenceKey] = token
        }
    }

    /**
     * Nulls are dropped and repeats suppressed, so collectors see only each newly stored token;
     * after removeAllTokens nothing is emitted until another token is stored.
     */
    override fun pubnubToken(): Flow<String> {
        return dataStore.data.map { preferences ->
            preferences[CredentialRepository.pubnubTokenPreferenceKey]
        }.filterNotNull().distinctUntilChanged()
    }

    override suspend fun removeAllTokens() {
        dataStore.edit { settings ->
            settings.remove(CredentialRepository.userTokenPreferenceKey)
            settings.remove(CredentialRepository.pubnubTokenPreferenceKey)
            // Clearing this key makes mainFirstVisit report true again.
            settings.remove(CredentialRepository.mainFirstVisitPreferenceKey)
        }
    }

    /**
     * Without a stored value, such as before the init coroutine has written one, a fresh random
     * UUID is returned but not saved, so repeated calls can differ.
     */
    override suspend fun getUUID(): String {
        return dataStore.data.map { preferences ->
            preferences[CredentialRepository.userUUIDPreferenceKey]
        }.firstOrNull() ?: UUID.randomUUID().toString()
    }

    private suspend fun generateAndStoreUUID() {
        dataStore.edit { settings ->
            settings[CredentialRepository.userUUIDPreferenceKey] = UUID.randomUUID().toString()
        }
    }

    /**
     * Stored as wall-clock epoch milliseconds.
     */
    override suspend fun setPairedTime() {
        dataStore.edit { settings ->
            settings[CredentialRepository.pairedTime] = System.currentTimeMillis()
        }
    }

    /**
     * A missing key yields -1, so callers can tell that no pairing time was ever set.
     */
    override suspend fun getPairedTime(): Long {
        return dataStore.data.map { preferences ->
            preferences[CredentialRepository.pairedTime]
        }.distinctUntilChanged().firstOrNull() ?: -1L
    }

    /**
     * A missing key counts as a first visit, so this returns true until setMainFirstVisit stores a
     * value.
     */
    override suspend fun mainFirstVisit(): Boolean {
        return dataStore.data.map { preferences ->
            preferences[CredentialRepository.mainFirstVisitPreferenceKey]
        }.firstOrNull() ?: true
    }

    override suspend fun setMainFirstVisit(isSet: Boolean) {
        dataStore.edit { settings ->
            settings[CredentialRepository.mainFirstVisitPreferenceKey] = isSet
        }
    }
}
