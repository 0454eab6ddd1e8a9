/*
 * Checks a server endpoint for a newer SafeSearch offline database and, when one exists,
 * downloads, unzips and installs it as a one-time background job. doWork sends the locally stored
 * version, records the download state in the offline database table, and then runs download, unzip
 * and replace in that order. Any failure in these steps returns retry so WorkManager runs the job
 * again later. The stored version is updated, and the manager notified, only after the replacement
 * succeeds. The companion enqueues the job as unique work that needs a network connection.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseUpdateDao
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseEntity
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseUpdateEntity
import de.landavel.safes.kid.offline_database.data.remote.model.DatabaseUpdateStatusResponse
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

class FetchSafeSearchDatabaseUpdateWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val client: HttpClient,
    private val repository: OfflineDatabaseRepository,
    private val manager: OfflineDatabaseManager,
    private val offlineDatabaseUpdateDao: OfflineDatabaseUpdateDao,
    private val offlineDbDao: OfflineDatabaseDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val updateName = OfflineDatabaseType.checkUpdateName(type = OfflineDatabaseType.SafeSearch)
        val version = offlineDatabaseUpdateDao.getOfflineDatabaseUpdateStatus(updateName)
        // A network or parsing error becomes null here and ends the run with retry.
        val latestUpdate = runCatching {
            client.get {
                url {
                    path("versionman/db")
                    contentType(ContentType.Application.Json)
                    parameter("type", updateName)
                    parameter("version", version?.version ?: "0")
                }
            }.body<DatabaseUpdateStatusResponse>()
        }.getOrNull() ?: return Result.retry()

        // An up-to-date answer succeeds without touching storage. An empty link returns failure,
        // which WorkManager does not retry.
        when {
            // Nothing to do, the database is already up to date
            !latestUpdate.outdated -> return Result.success()
            // Something is wrong with response
            latestUpdate.downloadLink.isEmpty() -> return Result.failure()
        }

        // Enough storage to download into, Insert an entity with downloadLink
        val type = OfflineDatabaseType.SafeSearch.name
        if (repository.hasLocalStorageForSafeSearchOfflineDatabase()) {
            // A row is inserted only when none exists for this type. An existing row, including an
            // earlier Failed or NoSpaceToDownload state, is left as it is here.
            if (offlineDbDao.getOfflineDatabase(type) == null)
                offlineDbDao.insert(
                    OfflineDatabaseEntity(
                        name = type,
                        downloadState = OfflineDatabaseDownloadState.Unknown.value,
                        url = latestUpdate.downloadLink
                    )
                )
        } else {
            // Storage space is not enough, update database accordingly and try again later
            offlineDbDao.removeDatabase(type)
            // The old row is removed first, so the new row carries the NoSpaceToDownload state and
            // the new link. Retrying lets a later run check storage again.
            offlineDbDao.insert(
                OfflineDatabaseEntity(
                    name = type,
                    downloadState = OfflineDatabaseDownloadState.NoSpaceToDownload.value,
                    url = latestUpdate.downloadLink
                )
            )
            return Result.retry()
        }

        // On a download failure, only the state is changed to Failed. The stored version stays
        // old, so the next run asks the server again.
        val downloadedFile = runCatching {
            repository.downloadSafeSearchOfflineDatabase(latestUpdate.downloadLink)
        }.getOrElse {
            // Download failed, mark it as failed and try again later
            offlineDbDao.updateDownloadStatus(type, OfflineDatabaseDownloadState.Failed.value)
            return Result.retry()
        }

        // An unzip failure leaves the state row unchanged and retries the whole run, download
        // included.
        val unzippedFile = runCatching {
            repository.unzipSafeSearchOfflineDatabase(zipDatabase = downloadedFile)
        }.getOrElse {
            return Result.retry()
        }


        // The exception message is printed before retrying. Nothing is written to either table.
        runCatching { repository.replaceCurrentSafeSearchOfflineDatabase(unzippedFile) }.getOrElse {
            println("DownloadDebug: replacingSafeSearchDbFailed: ->${it.message}")
            return Result.retry()
        }

        // Records the finished download with full progress and the current time in milliseconds.
        offlineDbDao.insert(
            OfflineDatabaseEntity(
                name = type,
                downloadState = OfflineDatabaseDownloadState.Downloaded.value,
                url = latestUpdate.downloadLink,
                lastUpdate = System.currentTimeMillis(),
                progress = 100
            )
        )
        // The version is stored only here, after the replacement, so a failed run never records a
        // version that is not installed.
        offlineDatabaseUpdateDao.insert(
            OfflineDatabaseUpdateEntity(
                type = updateName,
                version = latestUpdate.version,
                outdated = false
            )
        )
        manager.notifySafeSearchDatabaseUpdated()

        return Result.success()
    }

    companion object {
        private const val WorkerName = "FetchSafeSearchDatabaseUpdateWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * One request is built for the companion and reused by every startWorker call. With linear
         * backoff and a 10 second base, the waits between retries grow as 10, 20, 30 seconds and
         * so on.
         */
        private val request = OneTimeWorkRequestBuilder<FetchSafeSearchDatabaseUpdateWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        fun startWorker(workManager: WorkManager) {
            // KEEP ignores this request while work with the same name is still pending or running.
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.KEEP, request)
        }

        fun stopWorker(workManager: WorkManager) {
            // Cancels the work by the same unique name used in startWorker.
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
