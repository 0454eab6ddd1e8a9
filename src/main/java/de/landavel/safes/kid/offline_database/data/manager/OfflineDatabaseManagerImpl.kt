/*
 * Runs the offline web filter and safe search databases through a repository. activate initializes
 * the repository and then starts any unfinished downloads in the background, and deactivate
 * terminates the repository. The per-database state flows are either passed through as state and
 * progress pairs or merged into one combined state, paired with the averaged progress or with the
 * network flag. Update notifications go to a single registered callback, which is the only mutable
 * state held here.
 */
package de.landavel.safes.kid.offline_database.data.manager

import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseUpdateCallback
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseState
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class OfflineDatabaseManagerImpl @Inject constructor(
    private val repository: OfflineDatabaseRepository,
    private val androidNetworkManager: AndroidNetworkManager,
) : OfflineDatabaseManager {

    /**
     * Holds at most one callback. Registering replaces the earlier one, and notifications sent
     * while none is set are dropped.
     */
    private var callback: OfflineDatabaseUpdateCallback? = null
    override fun activate() {
        println("V3 Log,offline db is activated ")
        repository.initialize()
        // Runs after initialize. The launched coroutine returns at once, so activate does not wait
        // for any download.
        downloadDatabasesIfNeeded()
    }

    override fun deactivate() {
        println("V3 Log,offline db is terminated")
        repository.terminate()
    }

    override fun notifySafeSearchDatabaseUpdated() {
        callback?.onSafeSearchDatabaseUpdated()
    }

    override fun notifyWebFilterDatabaseUpdated() {
        callback?.onWebFilterDatabaseUpdated()
    }

    private fun downloadDatabasesIfNeeded() {
        // Nothing in this class cancels this GlobalScope job, including deactivate. The downloads
        // run in sequence: the safe search check happens only after the web filter download call
        // returns.
        GlobalScope.launch(Dispatchers.IO) {
            if (repository.webFilterDownloadCompleted().not()) {
                repository.downloadWebFilterDatabase()
            }
            if (repository.safeSearchDownloadCompleted().not()) {
                repository.downloadSafeSearchDatabase()
            }
        }
    }

    override fun offlineSafeSearchDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Int>> = repository.safeSearchDatabaseState().map {
        Pair(it.downloadState, it.progress)
    }

    override fun offlineWebFilterDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Int>> = repository.webFilterDatabaseState().map {
        Pair(it.downloadState, it.progress)
    }

    /**
     * Both databases as one: the state as [networkAwareOfflineDatabasesState] merges it, with the
     * mean progress of the two downloads.
     */
    override fun offlineDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Int>> {
        // Emits once both flows have emitted, and again on each later change of either. Integer
        // division truncates, so progress 45 and 50 gives 47. distinctUntilChanged drops repeated
        // equal pairs.
        return combine(
            repository.webFilterDatabaseState(),
            repository.safeSearchDatabaseState()
        ) { webFilterState, safeSearchState ->
            Pair(combinedState(webFilterState, safeSearchState), (webFilterState.progress + safeSearchState.progress) / 2)
        }.distinctUntilChanged()
    }

    override fun networkAwareOfflineDatabasesState(): Flow<Pair<OfflineDatabaseDownloadState, Boolean>> {
        // Uses the same state merge but pairs it with repository.networkConnected(). A network
        // change alone therefore emits a new pair whenever the flag flips.
        return combine(
            repository.webFilterDatabaseState(),
            repository.safeSearchDatabaseState(),
            repository.networkConnected()
        ) { webFilterState, safeSearchState, networkConnected ->
            Pair(combinedState(webFilterState, safeSearchState), networkConnected)
        }.distinctUntilChanged()
    }

    private fun combinedState(
        webFilterState: OfflineDatabaseState,
        safeSearchState: OfflineDatabaseState
    ): OfflineDatabaseDownloadState {
        // Branch order sets priority: NoSpaceToDownload in either database wins over Downloading.
        // For example, web filter NoSpaceToDownload with safe search Downloading gives
        // NoSpaceToDownload. Downloaded needs both databases, so one Downloaded and one Unknown
        // falls through to Unknown.
        return when {
            webFilterState.downloadState == OfflineDatabaseDownloadState.NoSpaceToDownload ||
                    safeSearchState.downloadState == OfflineDatabaseDownloadState.NoSpaceToDownload -> OfflineDatabaseDownloadState.NoSpaceToDownload

            webFilterState.downloadState == OfflineDatabaseDownloadState.Downloading ||
                    safeSearchState.downloadState == OfflineDatabaseDownloadState.Downloading -> OfflineDatabaseDownloadState.Downloading

            webFilterState.downloadState == OfflineDatabaseDownloadState.Downloaded &&
                    safeSearchState.downloadState == OfflineDatabaseDownloadState.Downloaded -> OfflineDatabaseDownloadState.Downloaded

            else -> OfflineDatabaseDownloadState.Unknown
        }
    }

    override fun registerCallback(callback: OfflineDatabaseUpdateCallback) {
        this.callback = callback
    }

    override fun unregisterCallback(callback: OfflineDatabaseUpdateCallback) {
        // Clears whatever callback is set, whichever one is passed in.
        this.callback = null
    }
}
