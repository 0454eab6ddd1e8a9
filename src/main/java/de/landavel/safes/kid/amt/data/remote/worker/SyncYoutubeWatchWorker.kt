package de.landavel.safes.kid.amt.data.remote.worker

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
import de.landavel.safes.kid.amt.data.remote.mapper.toYoutubeWatchRequest
import de.landavel.safes.kid.amt.data.remote.model.AMTListRequest
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Sends the stored watched YouTube videos (POST report/youtube-watch) and removes the ones sent; a failed post is retried.
 */
@HiltWorker
class SyncYoutubeWatchWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val workerParams: WorkerParameters,
    private val amtRepository: AMTRepository,
    private val client: HttpClient,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val items = amtRepository.getYoutubeWatches()
        if (items.isEmpty()) return Result.success()

        runCatching {
            client.post {
                url {
                    path("report/youtube-watch")
                    contentType(ContentType.Application.Json)
                    setBody(AMTListRequest(items.map { it.toYoutubeWatchRequest() }))
                }
            }.body<Any>()
        }.getOrNull() ?: return Result.retry()

        amtRepository.removeYoutubeWatches(items.map { it.id })
        return Result.success()
    }

    companion object {
        private const val WorkerName = "SyncYoutubeWatch"
        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private val request get() = OneTimeWorkRequestBuilder<SyncYoutubeWatchWorker>()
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
