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
import de.landavel.safes.kid.location.data.local.dao.GeofenceHistoryDao
import de.landavel.safes.kid.location.data.repository.mapper.toGeofenceListRequest
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Sends the stored geofence enter/exit events (POST report/geofence) and removes the ones sent.
 * Without report access the stored events are dropped.
 */
@HiltWorker
class SyncGeofenceWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val geofenceHistoryDao: GeofenceHistoryDao,
    private val locationRepository: LocationRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val events = geofenceHistoryDao.getAll()
        if (events.isEmpty()) return Result.success()

        if (!locationRepository.canSendGeofenceReport()) {
            geofenceHistoryDao.remove(events.map { it.id })
            return Result.success()
        }

        runCatching {
            client.post {
                url {
                    path("report/geofence")
                    contentType(ContentType.Application.Json)
                    setBody(events.toGeofenceListRequest())
                }
            }.body<Any>()
        }.getOrNull() ?: return Result.retry()

        geofenceHistoryDao.remove(events.map { it.id })
        return Result.success()
    }

    companion object {
        private const val WorkerName = "SyncGeofence"
        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private val workRequest = OneTimeWorkRequestBuilder<SyncGeofenceWorker>()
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
