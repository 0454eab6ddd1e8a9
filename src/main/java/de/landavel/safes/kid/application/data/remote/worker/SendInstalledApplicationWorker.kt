/*
 * Uploads one installed app's stored info and icon to the server in the background, then marks it
 * as synced. startWorker queues a network-bound one-time job under one unique name with the
 * package id as input, and stopWorker cancels that name. doWork reads the id back and posts the
 * request as JSON.
 */
package de.landavel.safes.kid.application.data.remote.worker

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
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.application.data.mapper.toInstalledApplicationRequest
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.application.util.BitmapUtil
import de.landavel.safes.kid.application.util.PackageUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.concurrent.TimeUnit

@HiltWorker
class SendInstalledApplicationWorker @AssistedInject constructor(
    @Assisted
    val context: Context,
    @Assisted
    val params: WorkerParameters,
    private val repository: ApplicationRepository,
    private val client: HttpClient
) : CoroutineWorker(context, params) {

    companion object {
        private const val WorkerName = "SendInstalledApplicationWorker"
        private const val PackageIdKey = "safes.kids.package.id"

        private val constraints: Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        /**
         * One builder is shared by every startWorker call, which sets new input data on it before
         * building. Linear backoff waits one minute times the attempt count, e.g. three minutes
         * before the third retry.
         */
        private val request = OneTimeWorkRequestBuilder<SendInstalledApplicationWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1,
                TimeUnit.MINUTES
            )

        fun startWorker(workManager: WorkManager, packageId: String) {
            val inputData = workDataOf(
                PackageIdKey to packageId
            )

            // APPEND_OR_REPLACE puts each new job after those already queued under this name, so
            // uploads run one at a time; a chain whose work failed or was cancelled is replaced
            // instead.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request.setInputData(inputData).build()
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }

    override suspend fun doWork(): Result {
        // A job without a package id succeeds at once, since retrying could not supply the missing
        // input.
        val packageId = inputData.getString(PackageIdKey)
            ?: return Result.success()

        val info = repository.getExistingAppInfo(packageId)
        // The icon may be null, and then the request is built with no Base64 string.
        val icon = PackageUtil.getApplicationIcon(context, info.packageId)
        val request = info.toInstalledApplicationRequest(
            icon?.let { BitmapUtil.toBase64(icon) }
        )

        // Only the upload and the sync mark are retried on failure
        return try {
            // The response body is read and discarded, so only a thrown exception counts as a
            // failed upload.
            client.post("device-app/sync/install") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body<Any>()

            repository.markApplicationAsSynced(packageId)
            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }
}
