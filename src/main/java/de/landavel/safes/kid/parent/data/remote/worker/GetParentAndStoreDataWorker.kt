/*
 * Background job that fetches the parent record over HTTP and replaces the locally stored copy.
 * doWork requests the parent path, decodes the JSON body, maps it to an entity and writes it
 * through the DAO's delete-and-insert transaction. The companion builds a single one-time request
 * that needs a network connection and enqueues it under a fixed unique name, so startWorker and
 * stopWorker both act on that same work.
 */
package de.landavel.safes.kid.parent.data.remote.worker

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
import de.landavel.safes.kid.parent.data.local.dao.ParentDao
import de.landavel.safes.kid.parent.data.remote.ParentApi
import de.landavel.safes.kid.parent.data.remote.model.ParentResponse
import de.landavel.safes.kid.parent.data.repository.mapper.toParentEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

@HiltWorker
class GetParentAndStoreDataWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val parentDao: ParentDao,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any exception from the request or from decoding turns into null here instead of
        // propagating.
        val response = runCatching {
            client.get {
                url {
                    path(ParentApi.myParent)
                    contentType(ContentType.Application.Json)
                }
            }.body<ParentResponse>()
        }.getOrNull()

        // A null response asks WorkManager to run the job again later rather than marking it
        // failed.
        if (response == null) {
            return Result.retry()
        }
        parentDao.deleteAndInsert(response.toParentEntity())
        return Result.success()
    }

    companion object {
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        private val workRequest = OneTimeWorkRequestBuilder<GetParentAndStoreDataWorker>()
            .setConstraints(constraint)
            .build()

        private const val WorkerName = "GetParentAndStoreDataWorker"

        /**
         * REPLACE cancels any pending or running work under this name before enqueuing the request
         * again.
         */
        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
