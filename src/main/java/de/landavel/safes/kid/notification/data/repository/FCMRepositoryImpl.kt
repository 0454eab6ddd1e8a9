/*
 * Keeps a token and an app-closed flag in a preferences DataStore and hands token syncing to
 * SyncFCMTokenWorker via WorkManager; storing and syncing are separate calls.
 */
package de.landavel.safes.kid.notification.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import de.landavel.safes.kid.notification.data.remote.worker.SyncFCMTokenWorker
import de.landavel.safes.kid.notification.domain.repository.FCMRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class FCMRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val workManager: WorkManager
) : FCMRepository {
    override suspend fun storeToken(token: String) {
        dataStore.edit {
            it[FCMRepository.FCMTokenPreferencesKey] = token
        }
    }

    /**
     * Only schedules the worker with the token; nothing is written to the DataStore here.
     */
    override fun updateFcmToken(token: String) {
        SyncFCMTokenWorker.startWorker(workManager, token)
    }

    /**
     * Both keys are cleared in a single edit transaction.
     */
    override suspend fun removeAll() {
        dataStore.edit {
            it.remove(FCMRepository.FCMTokenPreferencesKey)
            it.remove(FCMRepository.appClosed)
        }
    }

    override suspend fun setAppClosed(active: Boolean) {
        dataStore.edit {
            it[FCMRepository.appClosed] = active
        }
    }

    /**
     * Reads the first emitted snapshot; a missing flag or an empty flow both give false.
     */
    override suspend fun getIsAppClosed(): Boolean {
        return dataStore.data.map { preference -> preference[FCMRepository.appClosed] ?: false }
            .firstOrNull() ?: false
    }
}
