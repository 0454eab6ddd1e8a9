/*
 * Downloads the location configuration from the server's config path and saves it through
 * LocationConfigDao as a one-time background job. startWorker enqueues it under a unique name with
 * a connected-network constraint, and stopWorker cancels it by that same name. In doWork, a failed
 * request or a body that cannot be read as ConfigResponse yields a retry, so the DAO is written
 * only after a parsed response.
 */
package de.landavel.safes.kid.location.data.remote.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.location.data.local.dao.LocationConfigDao
import de.landavel.safes.kid.location.data.remote.model.config.ConfigResponse
import de.landavel.safes.kid.location.data.repository.mapper.toLocationConfigEntities
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * The HTTP client and DAO come from dependency injection, while context and params are supplied
 * for each run through assisted injection.
 */
class FetchConfigWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val locationConfigDao: LocationConfigDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        //get configs from server
        val configResponse = runCatching {
            // Any exception from the call or from body parsing is caught by runCatching and
            // becomes null, which returns Result.retry so WorkManager reschedules the job.
            client.get {
                url {
                    path("config")
                    contentType(ContentType.Application.Json)
                }
            }.body<ConfigResponse>()
        }.getOrNull() ?: return Result.retry()

        //store configs locally
        "Location V3 Log,configs are :${configResponse.toLocationConfigEntities().joinToString()}".also(::println)
        locationConfigDao.removeAndInsertAll(configResponse.toLocationConfigEntities())

        return Result.success()
    }

    companion object {
        private const val WorkerName = "FetchConfig"
        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private val workRequest = OneTimeWorkRequest.Builder(FetchConfigWorker::class.java)
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            // REPLACE cancels a pending or running FetchConfig job before enqueueing this one, so
            // only one such fetch is active at a time.
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, workRequest)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
