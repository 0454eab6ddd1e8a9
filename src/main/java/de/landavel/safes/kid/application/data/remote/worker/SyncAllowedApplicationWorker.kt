/*
 * Uploads the apps the repository reports as allowed but not yet synced to the
 * device-app/sync/init endpoint in one JSON request, each with its app icon as Base64 when one can
 * be loaded. After a successful post it marks exactly the sent package ids as synced, then
 * re-queries and chains another run if more unsynced apps turned up meanwhile. All runs share one
 * unique work name and need a connected network; startWorker replaces any queued run, and
 * stopWorker cancels it. Any thrown error makes WorkManager retry the whole batch later.
 */
package de.landavel.safes.kid.application.data.remote.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.landavel.safes.kid.application.data.mapper.toApplicationRequest
import de.landavel.safes.kid.application.data.remote.model.ApplicationRequest
import de.landavel.safes.kid.application.data.remote.model.SyncAppRequest
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.application.util.BitmapUtil
import de.landavel.safes.kid.application.util.PackageUtil

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Hilt supplies the repository and the HTTP client, while WorkManager passes in the context and
 * parameters through assisted injection.
 */
@HiltWorker
class SyncAllowedApplicationWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val repository: ApplicationRepository,
    private val client: HttpClient
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val applicationsToSync = repository.getAllowedUnSyncedApplications()
        // With nothing pending, no request is made and the run still reports success.
        if (applicationsToSync.isEmpty()) {
            return Result.success()
        }

        val syncApplication: List<ApplicationRequest> =
            applicationsToSync.map {
                // A missing icon gives null rather than skipping the app, so every unsynced app is
                // still sent.
                it.toApplicationRequest(
                    PackageUtil.getApplicationIcon(context, it.packageId)?.let { bitmap ->
                        BitmapUtil.toBase64(
                            bitmap
                        )
                    }
                )
            }

        val syncRequest = SyncAppRequest(
            allowed = syncApplication
        )

        return try {
            val response = client.post {
                url {
                    path("device-app/sync/init")
                    contentType(ContentType.Application.Json)
                    setBody(syncRequest)
                }
            }

            // The response body must be present; a null body counts as a failed sync.
            response.body<Any>()

            // Only the ids that were sent are marked, so apps that became unsynced during the
            // request stay pending for the follow-up run below.
            repository.markApplicationsAsSynced(
                packageIds = syncApplication.map { app ->
                    app.packageId
                }
            )
            val unSynced = repository.getAllowedUnSyncedApplications()
            if (unSynced.any()) {
                enqueueWorker()
            }

            Result.success()
        } catch (e: Throwable) {
            // Marking happens only after the post succeeds, so a retry resends the same set of
            // apps.
            Result.retry()
        }
    }

    private fun enqueueWorker() {
        // APPEND_OR_REPLACE queues the new request after the one still running instead of
        // cancelling it, as REPLACE would.
        WorkManager.getInstance(context).enqueueUniqueWork(
            WorkerName,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            createRequest()
        )
    }

    companion object {
        private const val WorkerName = "AllowedApplicationSyncWorker"
        /**
         * Every request built by createRequest shares this constraint, so no run starts without a
         * connected network.
         */
        private val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        private fun createRequest(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            SyncAllowedApplicationWorker::class.java
        ).setConstraints(constraints).build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                createRequest()
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
