/*
 * Runs as a WorkManager coroutine job that gets a download link for the SafeSearch offline
 * database, then downloads, unzips and installs that database through the repository. It records
 * progress in a local row keyed by the SafeSearch type name. The steps run strictly in order, each
 * feeding the next: link, zip file, unzipped file, replacement. Most failures return retry, so
 * WorkManager reruns the whole job from the link request with linear backoff. The companion
 * enqueues one unique instance under a fixed name and can cancel it.
 */
package de.landavel.safes.kid.offline_database.data.remote.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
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
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.io.File
import java.util.concurrent.TimeUnit

class FetchSafeSearchDatabaseWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val client: HttpClient,
    private val repository: OfflineDatabaseRepository,
    private val dao: OfflineDatabaseDao
) : CoroutineWorker(context, params) {

    /**
     * The HTTP, download, unzip and replace calls are wrapped in runCatching, so their errors
     * become a result instead of a thrown exception; the DAO calls are not wrapped.
     */
    override suspend fun doWork(): Result {
        // get download link
        val response: OfflineDatabaseLinkResponse? = runCatching {
            client.get {
                url {
                    path("offline-db-link")
                    contentType(ContentType.Application.Json)
                }
            }.body<OfflineDatabaseLinkResponse>()
        }.getOrNull()
        // Null here means the request or the body parsing threw, which is treated as transient.
        if (response == null) return Result.retry()

        // A missing links object or URL retries, but an empty URL string ends the work with
        // failure and no further attempts.
        val offlineDbEndpoint = response.links?.safeSearchDatabaseUrl ?: return Result.retry()
        if (offlineDbEndpoint.isEmpty()) return Result.failure()

        val offlineDatabaseTypeName = OfflineDatabaseType.SafeSearch.name
        // With enough storage, an existing row is left untouched so its state is not reset. Only a
        // missing row is created, with Unknown and lastUpdate 0.
        val canDownloadDatabase: Boolean = repository.hasLocalStorageForSafeSearchOfflineDatabase()
        if (canDownloadDatabase) {
            val entity = dao.getOfflineDatabase(offlineDatabaseTypeName)
            if (entity == null) {
                // No entity exists
                dao.insert(
                    OfflineDatabaseEntity(
                        name = offlineDatabaseTypeName,
                        url = offlineDbEndpoint,
                        downloadState = OfflineDatabaseDownloadState.Unknown.value,
                        lastUpdate = 0
                    )
                )
            }
        } else {
            // Create entity or update download state to `OfflineDatabaseDownloadState.NoSpaceToDownload.value`
            dao.removeDatabase(offlineDatabaseTypeName)
            dao.insert(
                OfflineDatabaseEntity(
                    name = offlineDatabaseTypeName,
                    url = offlineDbEndpoint,
                    downloadState = OfflineDatabaseDownloadState.NoSpaceToDownload.value,
                    lastUpdate = 0
                )
            )
            // Retrying lets a later attempt recheck storage after the backoff delay.
            return Result.retry()
        }
        // start downloading database
        val file: File? = runCatching {
            repository.downloadSafeSearchOfflineDatabase(url = offlineDbEndpoint)
        }.getOrNull()
        // Only a download failure marks the row Failed. Unzip and replace failures retry without
        // changing the stored state.
        if (file == null) {
            dao.updateDownloadStatus(
                databaseName = offlineDatabaseTypeName,
                downloadState = OfflineDatabaseDownloadState.Failed.value,
            )
            return Result.retry()
        }

        // if download => unzip

        val unzippedFile: File? = runCatching {
            repository.unzipSafeSearchOfflineDatabase(zipDatabase = file)
        }.getOrNull()
        if (unzippedFile == null) return Result.retry()

        // => add to database => after that we can update the status

        runCatching {
            repository.replaceCurrentSafeSearchOfflineDatabase(databaseFile = unzippedFile)
        }.onFailure {
            // This return sits inside the inline onFailure lambda, so it exits doWork itself and
            // skips the final status write.
            println("DownloadDebug: replacingSafeSearchDbFailed: ->${it.message}")
            return Result.retry()
        }

        // do at the end cleanup
        dao.removeDatabase(offlineDatabaseTypeName)

        // The epoch-millisecond time of the successful replace is stored as lastUpdate.
        val statusChangedAt = System.currentTimeMillis()
        // Create entity or update download state to `OfflineDatabaseDownloadState.Downloaded.value`
        dao.insert(
            OfflineDatabaseEntity(
                name = offlineDatabaseTypeName,
                url = offlineDbEndpoint,
                downloadState = OfflineDatabaseDownloadState.Downloaded.value,
                lastUpdate = statusChangedAt,
                progress = 100
            )
        )
        return Result.success()
    }

    companion object {
        /**
         * The unique work name that ties startWorker and stopWorker to the same job.
         */
        private const val WorkerName = "FetchSafeSearchDatabaseWorker"
        private val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Built once and reused for every enqueue. With LINEAR backoff of 10 seconds, retry delays
         * grow as 10, 20, 30 seconds across attempts.
         */
        private val request: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<FetchSafeSearchDatabaseWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()

        fun startWorker(workManager: WorkManager) {
            // KEEP means a call while this work is already pending or running is ignored, so at
            // most one instance exists.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.KEEP,
                request
            )
        }

        fun stopWorker(workManager: WorkManager) {
            // Cancels the job by its unique name, including any pending retry.
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
