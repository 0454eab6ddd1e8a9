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
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.application.data.local.dao.ApplicationTimeUsageHistoryDao
import de.landavel.safes.kid.application.data.remote.ApplicationApi
import de.landavel.safes.kid.application.data.remote.model.ApplicationUsageRequest
import de.landavel.safes.kid.application.data.remote.model.ApplicationUsagesRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

/**
 * Reports the not yet reported usage, summed per day and application, to report/app-usage and
 * marks those days as reported.
 */
@HiltWorker
class SyncApplicationUsageHistoryWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted val workerParams: WorkerParameters,
    private val applicationTimeUsageHistoryDao: ApplicationTimeUsageHistoryDao,
    private val client: HttpClient
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val histories = applicationTimeUsageHistoryDao.getUnsyncedGroupedHistories()
        if (histories.isEmpty()) return Result.success()

        val request = ApplicationUsagesRequest(
            histories.map {
                ApplicationUsageRequest(
                    time = it.time,
                    packageId = it.packageId,
                    duration = it.duration.toString()
                )
            }
        )
        return try {
            client.post {
                url { path(ApplicationApi.SendAppUsageHistory) }
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body<Any>()
            applicationTimeUsageHistoryDao.markAllAsSynced(histories.map { it.dayHistoryId }.distinct())
            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }

    companion object {
        private const val WorkerName = "SyncApplicationUsageHistoryWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun startWorker(workManager: WorkManager) {
            val request = OneTimeWorkRequestBuilder<SyncApplicationUsageHistoryWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.MINUTES)
                .build()
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, request)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
