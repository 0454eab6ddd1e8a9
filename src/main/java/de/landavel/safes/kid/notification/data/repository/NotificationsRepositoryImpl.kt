/*
 * Turns offline database download states into a single status notification and tells callers when
 * to alert the user about downloads in progress. After `initialize`, three collectors run in one
 * IO scope. Two of them reduce the safe-search and web-filter state streams to "downloading"
 * flags. The third posts or updates the notification from the network-aware state.
 * `shouldBeNotifiedForDownloadOfflineDbs` combines both flags with a first-visit flag kept in
 * DataStore. `terminate` cancels the notification and the scope, and a later `initialize` starts
 * fresh collectors.
 */
package de.landavel.safes.kid.notification.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.notification.R
import de.landavel.safes.kid.notification.domain.SafesNotification
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class NotificationsRepositoryImpl @Inject constructor(
    private val androidNetworkManager: AndroidNetworkManager,
    @ApplicationContext private val context: Context,
    private val safesNotification: SafesNotification,
    private val offlineDatabaseManager: OfflineDatabaseManager,
    private val offlineDatabaseRepository: OfflineDatabaseRepository,
    private val dataStore: DataStore<Preferences>,
) : NotificationsRepository {

    /**
     * Stays null until `initialize` runs, and is replaced with a new scope whenever the current
     * one is no longer active.
     */
    var scope: CoroutineScope? = null
    private val _networkConnectEvent = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 100
    )
    /**
     * Only the observers write these flags, so they stay false until `initialize` has run. Until
     * then the combined notification flow can only yield false.
     */
    var isDownloadingSafeSearchOfflineDbs = MutableStateFlow(false)
    var isDownloadingWebFilterOfflineDbs = MutableStateFlow(false)



    override fun initialize() {
        println("V3 Log,Notification is initialized ")
        // Starts collectors only when there is no active scope, so repeated calls do not add
        // duplicate collectors. After `terminate`, the cancelled scope is inactive, so the next
        // call restarts all three observers.
        if (scope == null || !scope!!.isActive) {
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.IO)
            observeSafeSearchDatabaseState()
            observeWebFilterDatabaseState()
            observeOfflineDatabaseState()
        }
    }

    override fun terminate() {
        println("V3 Log,Notification is terminated ")
        // Each step is wrapped separately so that a failure while cancelling the notification
        // still lets the scope be cancelled. Any exceptions are swallowed.
        runCatching {
            safesNotification.cancelDatabaseNotification()
        }
        runCatching {
            scope?.cancel()
        }
    }

    /**
     * Reduces each state to a boolean: Downloading, Unknown and Starting count as downloading, and
     * every other state yields false. Because `MutableStateFlow.tryEmit` always succeeds and equal
     * values are conflated, repeated states cause no extra emissions.
     */
    private fun observeSafeSearchDatabaseState() {
        scope?.launch {
            supervisorScope {
                offlineDatabaseManager.offlineSafeSearchDatabasesState()
                    .collect { state ->
                        isDownloadingSafeSearchOfflineDbs.tryEmit(
                            state.first == OfflineDatabaseDownloadState.Downloading
                                    || state.first == OfflineDatabaseDownloadState.Unknown
                                    || state.first == OfflineDatabaseDownloadState.Starting
                        )
                    }
            }
        }
    }

    /**
     * Same mapping as the safe-search observer, applied to the web-filter state stream.
     */
    private fun observeWebFilterDatabaseState() {
        scope?.launch {
            supervisorScope {
                offlineDatabaseManager.offlineWebFilterDatabasesState()
                    .collect { state ->
                        isDownloadingWebFilterOfflineDbs.tryEmit(
                            state.first == OfflineDatabaseDownloadState.Downloading
                                    || state.first == OfflineDatabaseDownloadState.Unknown
                                    || state.first == OfflineDatabaseDownloadState.Starting
                        )
                    }
            }
        }
    }

    /**
     * The pair's first value is the download state. The second value is read only for states with
     * no dedicated case. `distinctUntilChanged` drops identical consecutive pairs, so the same
     * notification is not posted again.
     */
    private fun observeOfflineDatabaseState() {
        scope?.launch {
            supervisorScope {
                offlineDatabaseManager
                    .networkAwareOfflineDatabasesState()
                    .distinctUntilChanged()
                    .collect {
                        // Downloading and NoSpaceToDownload post ongoing notifications, while
                        // Downloaded posts a notification that is not ongoing.
                        when {
                            (it.first == OfflineDatabaseDownloadState.Downloading) -> {
                                // show downloading notification
                                safesNotification.showDatabaseNotification(
                                    message = context.getString(R.string.downloading_required_files_for_web_activity),
                                    isOngoing = true
                                )
                            }

                            (it.first == OfflineDatabaseDownloadState.NoSpaceToDownload) -> {
                                safesNotification.showDatabaseNotification(
                                    message = context.getString(R.string.database_download_no_space_notification_message),
                                    isOngoing = true
                                )
                            }

                            (it.first == OfflineDatabaseDownloadState.Downloaded) -> {
                                safesNotification.showDatabaseNotification(
                                    message = context.getString(R.string.database_downloaded_notification_message),
                                    isOngoing = false
                                )
                            }

                            else -> {
                                // For example, (Starting, false) shows the waiting message, but
                                // (Starting, true) makes no call. In that case whatever
                                // notification was posted last stays visible.
                                if (!it.second) {
                                    // no stable network connection yet
                                    safesNotification.showDatabaseNotification(
                                        message = context.getString(R.string.waiting_for_stable_network_connection),
                                        isOngoing = true
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * A missing key counts as a first visit. The flag therefore stays true until `setFirstVisit`
     * stores false, and becomes true again after `removeAllData`.
     */
    private fun isFirstVisit(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[NotificationsRepository.notificationFirstVisitPreferenceKey] ?: true
        }.distinctUntilChanged()
    }

    /**
     * `combine` emits only after all three sources have produced a value. For example, firstVisit
     * true, safe search false and web filter true yields true. Once `setFirstVisit` has run, the
     * result is always false.
     */
    override fun shouldBeNotifiedForDownloadOfflineDbs(): Flow<Boolean> {
        return combine(
            isFirstVisit(),
            isDownloadingSafeSearchOfflineDbs,
            isDownloadingWebFilterOfflineDbs
        ) { firstVisit, isDownloadingSafeSearch, isDownloadingWebFilter ->
            firstVisit && (isDownloadingSafeSearch || isDownloadingWebFilter)
        }
    }

    /**
     * Writing false makes the first-visit flow, and so the combined notification flow, emit false.
     */
    override suspend fun setFirstVisit() {
        dataStore.edit { preferences ->
            preferences[NotificationsRepository.notificationFirstVisitPreferenceKey] = false
        }
    }

    /**
     * Removing the key instead of writing true restores the default, so the next read treats the
     * user as on a first visit again.
     */
    override suspend fun removeAllData() {
        dataStore.edit { preferences ->
            preferences.remove(NotificationsRepository.notificationFirstVisitPreferenceKey)
        }
    }
}
