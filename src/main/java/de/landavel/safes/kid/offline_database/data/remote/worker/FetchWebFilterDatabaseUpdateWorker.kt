/*
 * Runs as a WorkManager job that asks the server whether the local web filter database is outdated
 * and, if it is, downloads, unzips and installs the new file. doWork first reads the stored
 * version from the update-status table and sends it with the request, stopping early when the
 * answer is not outdated. The offline database row is kept in step with each stage:
 * NoSpaceToDownload when storage is lacking, Failed when the download throws, and Downloaded after
 * the file is replaced. The new version is written and the manager notified only after a
 * successful replacement, so a failed run keeps the old version and the next run asks again.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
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

/**
 * WorkManager's factory supplies context and params, and the injection graph supplies the other
 * dependencies.
 */
class FetchWebFilterDatabaseUpdateWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val client: HttpClient,
    private val repository: OfflineDatabaseRepository,
    private val manager: OfflineDatabaseManager,
    private val offlineDatabaseUpdateDao: OfflineDatabaseUpdateDao,
    private val offlineDbDao: OfflineDatabaseDao,
): CoroutineWorker(context, params) {

    companion object {
        private val WorkerName ="FetchWebFilterDatabaseUpdateWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        /**
         * The request is built once and reused for every enqueue. It runs only with a connected
         * network, and each retry waits 10 seconds times the attempt count, so 10, 20, then 30
         * seconds.
         */
        private val request =
            OneTimeWorkRequest.Builder(FetchWebFilterDatabaseUpdateWorker::class.java)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR,
                    10, TimeUnit.SECONDS)
                .build()

        fun startWorker(workManager: WorkManager) {
            // With KEEP, calling this while work under the same name is pending or running leaves
            // that work in place and drops this request.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.KEEP,
                request
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }

    override suspend fun doWork(): Result {
        val dbName = OfflineDatabaseType.checkUpdateName(OfflineDatabaseType.WebFilter)
        // This is null when no update record exists yet. A fresh install therefore sends version
        // "0".
        val dbUpdate = offlineDatabaseUpdateDao.getOfflineDatabaseUpdateStatus(dbName)

        // Any network or parsing exception becomes null, and the work is retried under the backoff
        // above.
        val updateResponse = runCatching {
            client.get {
                url {
                    path("versionman/db")
                    contentType(ContentType.Application.Json)
                    parameter("type", dbName)
                    parameter("version", dbUpdate?.version ?: "0")
                }
            }.body<DatabaseUpdateStatusResponse>()
        }.getOrNull() ?: return Result.retry()

        if (!updateResponse.outdated)
            return Result.success()

        // An outdated answer with no link gives nothing to download, so the unique work ends as
        // failed instead of retrying.
        if (updateResponse.downloadLink.isEmpty())
            return Result.failure()

        val dbType = OfflineDatabaseType.WebFilter.name
        // When storage is available, an existing row is left as it is. A row in the Unknown state
        // is inserted only when none exists.
        if (repository.hasLocalStorageForWebFilterOfflineDatabase()) {
            val entity = offlineDbDao.getOfflineDatabase(databaseName = dbType)
                ?: offlineDbDao.insert(
                    OfflineDatabaseEntity(
                        name = dbType,
                        downloadState = OfflineDatabaseDownloadState.Unknown.value,
                        url = updateResponse.downloadLink
                    )
                )
        } else {
            // The row is removed and inserted again so that it carries NoSpaceToDownload. The
            // retry lets a later attempt check storage again.
            offlineDbDao.removeDatabase(databaseName = dbType)
            offlineDbDao.insert(
                OfflineDatabaseEntity(
                    name = dbType,
                    downloadState = OfflineDatabaseDownloadState.NoSpaceToDownload.value,
                    url = updateResponse.downloadLink
                )
            )
            return Result.retry()
        }

        val zipFile = runCatching {
            repository.downloadWebFilterOfflineDatabase(url = updateResponse.downloadLink)
        }.getOrElse {
            // A download error marks the row Failed before retrying. An unzip error on the next
            // step retries without touching the row.
            offlineDbDao.updateDownloadStatus(
                dbType,
                OfflineDatabaseDownloadState.Failed.value
            )
            return Result.retry()
        }
        val dbFile = runCatching { repository.unzipWebFilterOfflineDatabase(zipDatabase = zipFile) }
            .getOrElse { return Result.retry() }
        // A failed replacement is only logged before getOrElse returns retry. A successful one
        // overwrites the row as Downloaded, with progress 100 and the current time.
        runCatching {
            repository.replaceCurrentWebFilterOfflineDatabase(databaseFile = dbFile)
        }.onFailure { println("DownloadDebug: replacingWebFilterDbFailed: ->${it.message}") }
            .onSuccess {
                offlineDbDao.insert(
                    OfflineDatabaseEntity(
                        name = dbType,
                        downloadState = OfflineDatabaseDownloadState.Downloaded.value,
                        url = updateResponse.downloadLink,
                        lastUpdate = System.currentTimeMillis(),
                        progress = 100
                    )
                )
            }
            .getOrElse { return Result.retry() }

        // Recording this version with outdated false makes the next status request send it, so the
        // server can answer not outdated.
        offlineDatabaseUpdateDao.insert(
            OfflineDatabaseUpdateEntity(
                type = dbName,
                version = updateResponse.version,
                outdated = false
            )
        )

        // The manager is notified only after the file and both tables are updated.
        manager.notifyWebFilterDatabaseUpdated()

        return Result.success()
    }
}
