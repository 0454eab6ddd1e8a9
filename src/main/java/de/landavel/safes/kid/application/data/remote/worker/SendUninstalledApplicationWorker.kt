package de.landavel.safes.kid.application.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.application.data.remote.ApplicationApi
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

@HiltWorker
class SendUninstalledApplicationWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val client: HttpClient,
    private val repository: ApplicationRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no package id there is nothing to report, so the work ends as success instead of
        // being retried forever.
        val packageId = inputData.getString(PackageIdKey) ?: return Result.success()
        return try {
            val urlPath = "${ApplicationApi.SendUninstalledApp}/$packageId"
            client.delete {
                url { path(urlPath) }
                contentType(ContentType.Application.Json)
            }.body<Any>()
            Result.success()
        } catch (exception: Throwable) {
            // Any failure retries with linear backoff, so waits grow by one minute per attempt: 1,
            // 2, 3 minutes.
            Result.retry()
        }
    }

    companion object {

        private const val PackageIdKey = "safes.kids.package.id"
        private const val WorkerName = "SendUnInstalledApplicationWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Kept as a builder so each start can attach its own input data before building.
         */
        private val request = OneTimeWorkRequestBuilder<SendUninstalledApplicationWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.MINUTES)

        /**
         * Start the SendUninstalledApplicationWorker
         *
         * This method will start the [SendUninstalledApplicationWorker] in the background
         * with the specified [packageId].
         *
         * @param workManager [WorkManager] instance.
         * @param packageId The package ID of the uninstalled application.
         */
        fun startWorker(workManager: WorkManager, packageId: String) {
            val data = Data.Builder().putString(PackageIdKey, packageId).build()
            // APPEND_OR_REPLACE queues each new package behind pending ones, so several uninstalls
            // are sent one by one; a failed or cancelled chain is replaced.
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.APPEND_OR_REPLACE, request.setInputData(data).build())
        }

        /**
         * Stop the SendUninstalledApplicationWorker
         *
         * This method will stop the [SendUninstalledApplicationWorker] in the background.
         *
         * @param workManager [WorkManager] instance.
         */
        fun stopWorker(workManager: WorkManager) {
            // Cancels the whole unique chain, including packages still queued.
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
