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
import de.landavel.safes.kid.application.data.remote.ApplicationApi
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

/**
 * Tells the server about stored applications that are no longer installed (found by an inventory
 * sync) and drops them from the table once the server has them.
 */
@HiltWorker
class SendUninstalledApplicationsWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted val workerParams: WorkerParameters,
    private val repository: ApplicationRepository,
    private val client: HttpClient
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val packageIds = inputData.getStringArray(PackageIdsKey) ?: return Result.success()
        return try {
            packageIds.forEach { packageId ->
                client.delete {
                    url { path("${ApplicationApi.SendUninstalledApp}/$packageId") }
                    contentType(ContentType.Application.Json)
                }.body<Any>()
                repository.removeApp(packageId)
            }
            Result.success()
        } catch (exception: Throwable) {
            Result.retry()
        }
    }

    companion object {
        private const val PackageIdsKey = "safes.kids.package.ids"
        private const val WorkerName = "SendUninstalledApplicationsWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun startWorker(workManager: WorkManager, packageIds: List<String>) {
            val request = OneTimeWorkRequestBuilder<SendUninstalledApplicationsWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.MINUTES)
                .setInputData(workDataOf(PackageIdsKey to packageIds.toTypedArray()))
                .build()
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
