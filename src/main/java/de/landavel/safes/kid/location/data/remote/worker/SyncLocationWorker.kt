package de.landavel.safes.kid.location.data.remote.worker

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
import de.landavel.safes.kid.location.data.local.dao.LocationHistoryDao
import de.landavel.safes.kid.location.data.repository.mapper.toLocationListRequest
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Sends the stored locations (POST report/location) and removes the ones sent. Without report
 * access the stored locations are dropped.
 */
@HiltWorker
class SyncLocationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val locationHistoryDao: LocationHistoryDao,
    private val locationRepository: LocationRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val locations = locationHistoryDao.getAll()
        if (locations.isEmpty()) return Result.success()

        if (!locationRepository.canSendLocationReport()) {
            locationHistoryDao.remove(locations.map { it.id })
            return Result.success()
        }

        runCatching {
            client.post {
                url {
                    path("report/location")
                    contentType(ContentType.Application.Json)
                    setBody(locations.toLocationListRequest())
                }
            }.body<Any>()
        }.getOrNull() ?: return Result.retry()

        locationHistoryDao.remove(locations.map { it.id })
        return Result.success()
    }

    companion object {
        private const val WorkerName = "SyncLocation"
        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private val workRequest = OneTimeWorkRequestBuilder<SyncLocationWorker>()
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, workRequest)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
