/*
 * Keeps a local copy of the web filter offline database up to date as a background job. It asks
 * the server for a link, checks that there is storage, then downloads, unzips and replaces the
 * current database through the repository. Along the way it records the outcome in a DAO row keyed
 * by the WebFilter type name. Problems that may clear up later return retry, and only an empty URL
 * ends the work with failure. The companion enqueues and cancels the job under one unique name, so
 * that only one such job runs at a time.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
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
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseEntity
import de.landavel.safes.kid.offline_database.data.remote.model.OfflineDatabaseLinkResponse
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

/**
 * The context and parameters are supplied by WorkManager through assisted injection, while the
 * client, repository and DAO come from the Hilt graph.
 */
@HiltWorker
class FetchWebFilterDatabaseWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val client: HttpClient,
    private val repository: OfflineDatabaseRepository,
    private val dao: OfflineDatabaseDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Both the request and the JSON deserialization sit inside runCatching, so a network error
        // and a malformed body alike end in retry.
        val linksResponse = runCatching {
            client.get {
                url {
                    path("offline-db-link")
                    contentType(ContentType.Application.Json)
                }
            }.body<OfflineDatabaseLinkResponse>()
        }

        if (linksResponse.isFailure) return Result.retry()

        val data = linksResponse.getOrNull()
        if (data == null) return Result.retry()

        // A missing links object or missing URL is treated as temporary and retried, but an empty
        // URL string below ends the job with no retry.
        val webFilterOfflineDatabaseUrl = data.links?.webFilterDatabaseUrl
            ?:return Result.retry()

        if (webFilterOfflineDatabaseUrl.isEmpty())
            return Result.failure()

        // With storage available, an Unknown row is inserted only when no row exists yet, so an
        // existing row keeps its state and URL during the download.
        if(repository.hasLocalStorageForWebFilterOfflineDatabase()) {
            val downloadRow = dao.getOfflineDatabase(OfflineDatabaseType.WebFilter.name)
            if (downloadRow == null) {
                dao.insert(
                    OfflineDatabaseEntity(
                        name = OfflineDatabaseType.WebFilter.name,
                        downloadState = OfflineDatabaseDownloadState.Unknown.value,
                        url = webFilterOfflineDatabaseUrl
                    )
                )
            }
        } else {
            // Removing before inserting replaces any earlier row, so it records NoSpaceToDownload
            // and the newest URL; the job then retries until space is reported.
            dao.removeDatabase(OfflineDatabaseType.WebFilter.name)
            dao.insert(
                OfflineDatabaseEntity(
                    name = OfflineDatabaseType.WebFilter.name,
                    downloadState = OfflineDatabaseDownloadState.NoSpaceToDownload.value,
                    url = webFilterOfflineDatabaseUrl
                )
            )
            return Result.retry()
        }

        val webFilterOfflineDownloadResult =  runCatching {
            repository.downloadWebFilterOfflineDatabase(webFilterOfflineDatabaseUrl)
        }

        // Only a download failure writes Failed to the row, while unzip and replace failures retry
        // with the row state left as it was.
        if (webFilterOfflineDownloadResult.isFailure) {
            dao.updateDownloadStatus(
                databaseName = OfflineDatabaseType.WebFilter.name,
                downloadState = OfflineDatabaseDownloadState.Failed.value
            )
            return Result.retry()
        }

        // This cannot throw, because the failure case has already returned.
        val downloadedFile = webFilterOfflineDownloadResult.getOrThrow()

        val webFilterOfflineUnzipResult = runCatching {
            repository.unzipWebFilterOfflineDatabase(downloadedFile)
        }

        if (webFilterOfflineUnzipResult.isFailure) {
            webFilterOfflineUnzipResult.exceptionOrNull()?.message
            return Result.retry()
        }

        val unzippedFile = webFilterOfflineUnzipResult.getOrThrow()

        val webFilterDatabaseReplaceResult = runCatching {
            repository.replaceCurrentWebFilterOfflineDatabase(unzippedFile)
        }

        if (webFilterDatabaseReplaceResult.isFailure) {
            println("DownloadDebug: replacingWebFilterDbFailed: ->${webFilterDatabaseReplaceResult.exceptionOrNull()?.message}")
            return Result.retry()
        }

        // The row is rewritten in full with Downloaded state, the current time as lastUpdate and
        // progress 100, which drops any values from earlier attempts.
        dao.removeDatabase(OfflineDatabaseType.WebFilter.name)
        dao.insert(
            OfflineDatabaseEntity(
                name = OfflineDatabaseType.WebFilter.name,
                downloadState = OfflineDatabaseDownloadState.Downloaded.value,
                url = webFilterOfflineDatabaseUrl,
                lastUpdate = System.currentTimeMillis(),
                progress = 100
            )
        )

        return Result.success()
    }

    companion object {

        private const val WorkerName = "FetchWebFilterDatabaseWorker"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * The request is built once and reused for every enqueue. With linear backoff, each retry
         * waits 10 seconds times the attempt count, for example 10, 20 and then 30 seconds.
         */
        private val request = OneTimeWorkRequestBuilder<FetchWebFilterDatabaseWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        /**
         * Under KEEP, a call made while work with this name is still pending or running is
         * ignored, so repeated calls do not stack downloads.
         */
        fun startWorker(workManager: WorkManager) {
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
}
