/*
 * Uploads locally stored apps that have not been synced yet to a server, in batches of up to ten,
 * each with its icon encoded as Base64 when one is found. The companion schedules a single
 * one-time run under a unique name, and that run needs a network connection. doWork reads a batch
 * from the repository, posts it as JSON, marks those package ids as synced, and chains another run
 * while unsynced apps remain. Any exception during the upload or marking turns into a retry, so
 * apps are marked only after the post and the body read finish.
 */
package de.landavel.safes.kid.application.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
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

@HiltWorker
class SyncGeneralApplicationWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val repository: ApplicationRepository,
    private val client: HttpClient
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Batch size for both the upload query and the later check for remaining apps.
         */
        private const val AppSyncLimit = 10
        private const val WorkerName = "GeneralApplicationSyncWorker"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        private fun createRequest() =
            OneTimeWorkRequestBuilder<SyncGeneralApplicationWorker>()
                .setConstraints(constraints)
                .build()

        fun startWorker(workManager: WorkManager) {
            // REPLACE cancels any pending or running chain under this name and starts over with
            // one run.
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

    override suspend fun doWork(): Result {

        val apps = repository.getGeneralUnsyncedApplications(AppSyncLimit)

        // An empty batch ends the chain with success and sends no request.
        if (apps.isEmpty()) return Result.success()

        val appsAsRequest = apps.map {
            val applicationIcon = PackageUtil.getApplicationIcon(context, it.packageId)
            // Apps without an icon get null instead of an encoded string.
            it.toApplicationRequest(applicationIcon?.let { icon -> BitmapUtil.toBase64(icon) })
        }
        val request = SyncAppRequest(appsAsRequest)

        return runCatching {
            val result = client.post {
                url { path("device-app/sync/init") }
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            // The body is read before marking, so if this throws, the batch stays unsynced and the
            // run is retried.
            result.body<Any>()

            repository.markApplicationsAsSynced(appsAsRequest.map(ApplicationRequest::packageId))

            // More unsynced apps remain: schedule another batch.
            if (repository.getGeneralUnsyncedApplications(AppSyncLimit).isNotEmpty()) {
                // This follow-up is appended under WorkerName, so stopWorker cancels it as well.
                enqueueWorker()
            }
        }.fold(
            onSuccess = { return Result.success() },
            onFailure = { return Result.retry() },
        )
    }

    private fun enqueueWorker() {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(WorkerName, ExistingWorkPolicy.APPEND_OR_REPLACE, createRequest())
    }
}
