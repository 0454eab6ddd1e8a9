/*
 * Runs a background WorkManager job that fetches the parent record from the server and replaces
 * the locally stored parent with it. The companion enqueues one named one-time request that waits
 * for a network connection. doWork sends a GET to children/my-parent, maps the JSON body to an
 * entity and hands it to the DAO. When no usable response arrives, it asks WorkManager to try
 * again later.
 */
package de.landavel.safes.kid.parent.data.remote.worker

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.landavel.safes.kid.parent.data.local.dao.ParentDao
import de.landavel.safes.kid.parent.data.remote.model.ParentResponse
import de.landavel.safes.kid.parent.data.repository.mapper.toParentEntity

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path

class GetParentAndStoreData @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val parentDao: ParentDao,
): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any failure of the request or of reading the body leads to a retry
        val parentResponse: ParentResponse? = runCatching {
            client.request {
                url {
                    path("children/my-parent")
                }
                contentType(ContentType.Application.Json)
                method = HttpMethod.Get
            }.body<ParentResponse>()
        }.getOrNull()
        // A missing response returns retry before the DAO is called, so the stored parent stays as
        // it was.
        val parentEntity = parentResponse?.toParentEntity() ?: return Result.retry()
        parentDao.deleteAndInsert(parentEntity)
        return Result.success()
    }

    companion object {

        private const val WorkerName = "GetParentAndStoreDataWorker"
        /**
         * The job starts only while a connected network is available, which the remote call in
         * doWork needs.
         */
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        private val workRequest = OneTimeWorkRequestBuilder<GetParentAndStoreData>()
            .setConstraints(constraint)
            .build()

        fun startWorker(
            workManager: WorkManager,
        ) {
            // REPLACE cancels any pending or running job under WorkerName before this one is
            // queued, so only one sync is active.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }

        fun stopWorker(
            workManager: WorkManager
        ) {
            // Cancels the job by its unique name, whether it is queued, waiting on its constraint
            // or running.
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
