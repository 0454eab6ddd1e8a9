/*
 * Manages two offline lookup databases: a web filter database of domains and a safe search
 * database of words. WorkManager workers do the first download and the later update checks. This
 * class downloads each zip with resume and writes progress to a state row, unzips it, and swaps
 * the open database for the new file. initialize must run before socket events or disconnects have
 * any effect, because both are handled in the scopes it creates, and terminate cancels those
 * scopes and stops all four workers. The open databases and their DAOs live in mutable fields, so
 * lookups always query whichever database was swapped in most recently.
 */
package de.landavel.safes.kid.offline_database.data.repository

import android.content.Context

import androidx.work.WorkManager

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.kid.base.data.util.DownloadUtil
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.NetworkCallback
import de.landavel.safes.kid.offline_database.data.local.SafeSearchOfflineDatabase
import de.landavel.safes.kid.offline_database.data.local.WebFilterOfflineDatabase
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao
import de.landavel.safes.kid.offline_database.data.local.dao.SafeSearchOfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.WebFilterOfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchSafeSearchDatabaseUpdateWorker
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchSafeSearchDatabaseWorker
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchWebFilterDatabaseUpdateWorker
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchWebFilterDatabaseWorker
import de.landavel.safes.kid.offline_database.data.repository.mapper.toDomain
import de.landavel.safes.kid.offline_database.data.repository.mapper.toOfflineDatabaseState
import de.landavel.safes.kid.offline_database.data.repository.mapper.toWord
import de.landavel.safes.kid.offline_database.data.util.DatabaseUtil
import de.landavel.safes.kid.offline_database.domain.model.Domain
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType
import de.landavel.safes.kid.offline_database.domain.model.Word
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository

import io.ktor.client.HttpClient

import java.io.File

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The open databases and their DAOs are constructor-injected but declared var, because the replace
 * methods swap both the database and its DAO at runtime.
 */
class OfflineDatabaseRepositoryImpl @Inject constructor(
    private val androidNetworkManager: AndroidNetworkManager,
    @ApplicationContext private val context: Context,
    val dao: OfflineDatabaseDao,
    private val updateDbDao: OfflineDatabaseUpdateDao,
    private val downloadClient: HttpClient,
    var socketEventManager: SocketEventManager,
    private val workManager: WorkManager,
    private var currentWebFilterOfflineDatabase: WebFilterOfflineDatabase,
    private var currentSafeSearchOfflineDatabase: SafeSearchOfflineDatabase,
    private var webFilterOfflineDatabaseDao: WebFilterOfflineDatabaseDao,
    private var safeSearchOfflineDatabaseDao: SafeSearchOfflineDatabaseDao
) : OfflineDatabaseRepository, NetworkCallback {

    /**
     * Null until initialize runs; after terminate it holds a cancelled scope until initialize
     * replaces it.
     */
    private var networkConnectivityScope: CoroutineScope? = null
    /**
     * Hosts the two socket collectors that start a download worker on each update event;
     * cancelling it ends both collectors.
     */
    private var socketScope: CoroutineScope? = null
    /**
     * replay = 1 gives a new collector the latest connectivity value at once, and the extra buffer
     * lets tryEmit in the callbacks store a value without suspending.
     */
    private val _networkConnectEvent = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 100)

    /**
     * Does nothing when both scopes are already active, and rebuilds only a scope that is missing
     * or cancelled, so calling it again after terminate restores the whole setup.
     */
    override fun initialize() {
        if (socketScope?.isActive == true && networkConnectivityScope?.isActive == true) return
        androidNetworkManager.registerCallback(this)
        if (socketScope?.isActive != true) {
            socketScope?.cancel()
            socketScope = CoroutineScope(Dispatchers.IO)
        }
        if (networkConnectivityScope?.isActive != true) {
            networkConnectivityScope?.cancel()
            networkConnectivityScope = CoroutineScope(Dispatchers.IO)
        }
        observeWebFilterDatabaseInvalidation()
        observeSafeSearchDatabaseInvalidation()
    }

    /**
     * Each cancel is wrapped separately so that a failure on one does not skip the other, or the
     * worker stops that follow.
     */
    override fun terminate() {
        androidNetworkManager.unregisterCallback(this)
        runCatching { socketScope?.cancel() }
        runCatching { networkConnectivityScope?.cancel() }
        FetchWebFilterDatabaseWorker.stopWorker(workManager)
        FetchSafeSearchDatabaseWorker.stopWorker(workManager)
        FetchWebFilterDatabaseUpdateWorker.stopWorker(workManager)
        FetchSafeSearchDatabaseUpdateWorker.stopWorker(workManager)
    }

    /**
     * Each database is checked on its own. For example, if safe search is Downloaded and the web
     * filter is still Downloading, only the safe search update worker starts.
     */
    override suspend fun checkForUpdateOfflineDb() {
        if (safeSearchDownloadCompleted()) {
            checkSafeSearchDbUpdate()
        }

        if (!webFilterDownloadCompleted()) {
            return
        }

        checkWebFilterDbUpdate()
    }

    private suspend fun checkSafeSearchDbUpdate() {
        FetchSafeSearchDatabaseUpdateWorker.startWorker(workManager)
    }

    private suspend fun checkWebFilterDbUpdate() {
        FetchWebFilterDatabaseUpdateWorker.startWorker(workManager)
    }

    /**
     * Reads the DAO field at call time, so after replaceCurrentSafeSearchOfflineDatabase it
     * queries the new database.
     */
    override suspend fun getWordDetail(word: String): List<Word> =
        safeSearchOfflineDatabaseDao.getWords(word).map { it.toWord() }

    override suspend fun getDomainDetail(domain: String): List<Domain> =
        webFilterOfflineDatabaseDao.getDomains(domain).map { it.toDomain() }

    /**
     * filterNotNull drops emissions while no state row exists for this type name, so collectors
     * see states only once a row has been written.
     */
    override fun webFilterDatabaseState(): Flow<OfflineDatabaseState> =
        dao.offlineDatabase(OfflineDatabaseType.WebFilter.name)
            .filterNotNull()
            .map { it.toOfflineDatabaseState(OfflineDatabaseType.WebFilter) }

    override fun safeSearchDatabaseState(): Flow<OfflineDatabaseState> =
        dao.offlineDatabase(OfflineDatabaseType.SafeSearch.name)
            .filterNotNull()
            .map { it.toOfflineDatabaseState(OfflineDatabaseType.SafeSearch) }

    override fun downloadSafeSearchDatabase() {
        FetchSafeSearchDatabaseWorker.startWorker(workManager)
    }

    override fun downloadWebFilterDatabase() {
        FetchWebFilterDatabaseWorker.startWorker(workManager)
    }

    override fun stopDownloadingSafeSearchDatabaseIfExists() {
        FetchSafeSearchDatabaseWorker.stopWorker(workManager)
    }

    override fun stopDownloadingWebFilterDatabaseIfExists() {
        FetchWebFilterDatabaseWorker.stopWorker(workManager)
    }

    /**
     * A missing row returns null, which never equals the Downloaded value, so it counts as not
     * completed.
     */
    override suspend fun webFilterDownloadCompleted(): Boolean {
        val downloadState = dao.getOfflineDatabaseState(OfflineDatabaseType.WebFilter.name)
        return downloadState == OfflineDatabaseDownloadState.Downloaded.value
    }

    override suspend fun safeSearchDownloadCompleted(): Boolean {
        val downloadState = dao.getOfflineDatabaseState(OfflineDatabaseType.SafeSearch.name)
        return downloadState == OfflineDatabaseDownloadState.Downloaded.value
    }

    /**
     * freeSpace is in bytes for the filesystem holding filesDir. The check is strict, so exactly
     * 300 MiB free fails.
     */
    override fun hasLocalStorageForWebFilterOfflineDatabase(): Boolean {
        return context.filesDir.freeSpace > WebFilterOfflineDatabaseRequiredSpace
    }

    override fun hasLocalStorageForSafeSearchOfflineDatabase(): Boolean {
        return context.filesDir.freeSpace > SafeSearchOfflineDatabaseRequiredSpace
    }

    /**
     * The zip and the unzipped file are deleted in separate runCatching blocks, so an error on the
     * first still lets the second run. A missing file is not treated as an error.
     */
    override fun deleteWebFilterOfflineDatabaseFiles() {
        runCatching { File(WebFilterOfflineDatabase.getDownloadedFilePath(context)).delete() }
        runCatching { File(WebFilterOfflineDatabase.getUnzippedFilePath(context)).delete() }
    }

    override fun deleteSafeSearchOfflineDatabaseFiles() {
        runCatching { File(SafeSearchOfflineDatabase.getDownloadedFilePath(context)).delete() }
        runCatching { File(SafeSearchOfflineDatabase.getUnzippedFilePath(context)).delete() }
    }

    /**
     * Progress example: with 200,000,000 total bytes stored and 50,000,000 downloaded, 50e6 /
     * 200e6 × 100 rounds to 25. The result is clamped to 0..100, so a stored total smaller than
     * the bytes on disk still reports 100.
     */
    override suspend fun downloadWebFilterOfflineDatabase(url: String): File {
        return DownloadUtil.downloadWithResume(
            downloadClient = downloadClient,
            url = url,
            destinationPath = WebFilterOfflineDatabase.getDownloadedDirectoryPath(context),
            fileName = "offline-url-database.zip",
        ) { downloadedBytes, totalBytesFromServer ->
            // Prefer the total size stored from an earlier attempt so resumed downloads keep the full size
            val totalBytes = dao.getTotalBytes(OfflineDatabaseType.WebFilter.name)
                ?.takeIf { it != 0L }
                ?: totalBytesFromServer

            // Each progress callback rewrites the row as Downloading and saves the total it used.
            // A later resumed attempt then reads this stored total rather than the server's total
            // for the remaining bytes.
            dao.updateDownloadStatus(
                databaseName = OfflineDatabaseType.WebFilter.name,
                downloadState = OfflineDatabaseDownloadState.Downloading.value,
                progress = ((downloadedBytes.toDouble() / totalBytes) * 100).roundToInt()
                    .coerceAtMost(100)
                    .coerceAtLeast(0),
                totalBytes = totalBytes
            )
        }
    }

    /**
     * Same flow as the web filter download, but the progress and total bytes go to the SafeSearch
     * state row and the zip is written to the word database directory.
     */
    override suspend fun downloadSafeSearchOfflineDatabase(url: String): File {
        return DownloadUtil.downloadWithResume(
            downloadClient = downloadClient,
            url = url,
            destinationPath = SafeSearchOfflineDatabase.getDownloadedDirectoryPath(context),
            fileName = "offline-word-database.zip",
        ) { downloadedBytes, totalBytesFromServer ->
            // Prefer the total size stored from an earlier attempt so resumed downloads keep the full size
            val totalBytes = dao.getTotalBytes(OfflineDatabaseType.SafeSearch.name)
                ?.takeIf { it != 0L }
                ?: totalBytesFromServer

            dao.updateDownloadStatus(
                databaseName = OfflineDatabaseType.SafeSearch.name,
                downloadState = OfflineDatabaseDownloadState.Downloading.value,
                progress = ((downloadedBytes.toDouble() / totalBytes) * 100).roundToInt()
                    .coerceAtMost(100)
                    .coerceAtLeast(0),
                totalBytes = totalBytes
            )
        }
    }

    /**
     * The unzip target is a fixed path, so each unzip writes over the previous unzipped file, and
     * the same File object is returned for the replace step.
     */
    override suspend fun unzipWebFilterOfflineDatabase(zipDatabase: File): File {
        val unzippedDatabaseFile = File(WebFilterOfflineDatabase.getUnzippedFilePath(context))
        DatabaseUtil.unzipDatabase(zipDatabase, unzippedDatabaseFile)
        return unzippedDatabaseFile
    }

    /**
     * Same as the web filter unzip, writing to the fixed path for the safe search database.
     */
    override suspend fun unzipSafeSearchOfflineDatabase(zipDatabase: File): File {
        val unzippedDatabaseFile = File(SafeSearchOfflineDatabase.getUnzippedFilePath(context))
        DatabaseUtil.unzipDatabase(zipDatabase, unzippedDatabaseFile)
        return unzippedDatabaseFile
    }

    override suspend fun replaceCurrentWebFilterOfflineDatabase(databaseFile: File) {
        // The open database is closed before its file is deleted and a new one is built. The DAO
        // field is swapped afterwards, so later lookups query the new database. If any step
        // throws, the remaining steps are skipped and the error is passed to the caller.
        runCatching {
            currentWebFilterOfflineDatabase.close()
            context.deleteDatabase("offline-url.db")
            // buildDatabaseOnDemand receives the unzipped file, and the new instance is stored
            // before its DAO is taken, so both fields refer to the same database.
            currentWebFilterOfflineDatabase = WebFilterOfflineDatabase.buildDatabaseOnDemand(context, databaseFile)
            webFilterOfflineDatabaseDao = currentWebFilterOfflineDatabase.offlineUrlDao()
        }.getOrThrow()
    }

    /**
     * Same close, delete, rebuild and DAO swap order as the web filter replace, using
     * "offline-word.db". getOrThrow passes any failure on to the caller.
     */
    override suspend fun replaceCurrentSafeSearchOfflineDatabase(databaseFile: File) {
        runCatching {
            currentSafeSearchOfflineDatabase.close()
            context.deleteDatabase("offline-word.db")
            currentSafeSearchOfflineDatabase = SafeSearchOfflineDatabase.buildDatabaseOnDemand(context, databaseFile)
            safeSearchOfflineDatabaseDao = currentSafeSearchOfflineDatabase.offlineWordDao()
        }.getOrThrow()
    }

    /**
     * Clears both the state table and the update table, then deletes the zip and unzipped files of
     * both databases.
     */
    override suspend fun removeAll() {
        dao.removeAll()
        updateDbDao.removeAll()

        deleteWebFilterOfflineDatabaseFiles()
        deleteSafeSearchOfflineDatabaseFiles()
    }

    /**
     * Each event on updateWebFilterDatabase starts the full download worker again. The collection
     * runs until socketScope is cancelled, and launch does nothing while socketScope is null.
     */
    private fun observeWebFilterDatabaseInvalidation() {
        socketScope?.launch {
            supervisorScope {
                socketEventManager.updateWebFilterDatabase.collect {
                    downloadWebFilterDatabase()
                }
            }
        }
    }

    /**
     * Each event on updateSafeSearchDatabase starts the safe search download worker. The
     * collection runs until socketScope is cancelled.
     */
    private fun observeSafeSearchDatabaseInvalidation() {
        socketScope?.launch {
            supervisorScope {
                socketEventManager.updateSafeSearchDatabase.collect {
                    downloadSafeSearchDatabase()
                }
            }
        }
    }

    /**
     * The false value is stored for replay at once, before the database check runs in
     * networkConnectivityScope.
     */
    override fun onDisconnect() {
        _networkConnectEvent.tryEmit(false)

        // Downloads still running when the connection drops are marked as failed
        networkConnectivityScope?.launch {
            supervisorScope {
                val webFilterDownloadState = dao.getOfflineDatabaseState(OfflineDatabaseType.WebFilter.name)
                // A null state means no row exists yet, so there is nothing to mark. Only the
                // Downloading state becomes Failed, and Downloaded or other states are left
                // unchanged.
                if (webFilterDownloadState != null &&
                    OfflineDatabaseDownloadState.getDownloadState(webFilterDownloadState) == OfflineDatabaseDownloadState.Downloading
                ) {
                    dao.updateDownloadStatus(OfflineDatabaseType.WebFilter.name, OfflineDatabaseDownloadState.Failed.value)
                }

                // Checked separately from the web filter, so both rows can be marked Failed by one
                // disconnect.
                val safeSearchDownloadState = dao.getOfflineDatabaseState(OfflineDatabaseType.SafeSearch.name)
                if (safeSearchDownloadState != null &&
                    OfflineDatabaseDownloadState.getDownloadState(safeSearchDownloadState) == OfflineDatabaseDownloadState.Downloading
                ) {
                    dao.updateDownloadStatus(OfflineDatabaseType.SafeSearch.name, OfflineDatabaseDownloadState.Failed.value)
                }
            }
        }
    }

    /**
     * Emits true, which is replayed to later collectors until the next disconnect.
     */
    override fun onConnect() {
        _networkConnectEvent.tryEmit(true)
    }

    /**
     * distinctUntilChanged collapses repeated values. For example, callbacks emitting true, true,
     * false give collectors true, false.
     */
    override fun networkConnected(): Flow<Boolean> {
        return _networkConnectEvent.filterNotNull().distinctUntilChanged()
    }

    companion object {
        /**
         * 300 × 1024 × 1024 = 314,572,800 bytes, the free-space threshold for the web filter
         * download. The L suffix makes the product a Long.
         */
        private const val WebFilterOfflineDatabaseRequiredSpace = 300 * 1024 * 1024L
        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes, the free-space threshold for the safe search
         * download.
         */
        private const val SafeSearchOfflineDatabaseRequiredSpace = 100 * 1024 * 1024L
    }
}
