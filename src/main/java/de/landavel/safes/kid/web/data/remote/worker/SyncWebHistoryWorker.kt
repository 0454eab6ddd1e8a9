package de.landavel.safes.kid.web.data.remote.worker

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
import de.landavel.safes.kid.web.data.local.dao.WebHistoryDao
import de.landavel.safes.kid.web.data.remote.model.HistoryListRequest
import de.landavel.safes.kid.web.data.repository.mapper.toWebHistoryRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Sends the stored visited URLs (POST report/web-history) in batches and removes the ones sent; a
 * failed post is retried.
 */
@HiltWorker
class SyncWebHistoryWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val webHistoryDao: WebHistoryDao,
    private val client: HttpClient,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        while (true) {
            val items = webHistoryDao.getHistories(BatchSize)
            if (items.isEmpty()) return Result.success()

            runCatching {
                client.post {
                    url {
                        path("report/web-history")
                        contentType(ContentType.Application.Json)
                        setBody(HistoryListRequest(items.map { it.toWebHistoryRequest() }))
                    }
                }.body<Any>()
            }.getOrNull() ?: return Result.retry()

            webHistoryDao.removeHistories(items.map { it.timestamp })
        }
    }

    companion object {
        private const val WorkerName = "SyncWebHistoryWorker"
        private const val BatchSize = 100

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        private val request get() = OneTimeWorkRequestBuilder<SyncWebHistoryWorker>()
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, request)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
