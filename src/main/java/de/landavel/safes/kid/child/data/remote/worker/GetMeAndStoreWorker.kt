/*
 * Fetches the child's own profile from the "me" endpoint in a background WorkManager job, stores
 * it locally and passes its instant-block flag on to the repository. The companion builds one
 * shared one-time request that needs a connected network and enqueues it under a fixed unique
 * name. Because start and stop both use that name, a stop cancels whatever the last start
 * enqueued. Local storage runs only once a response has been decoded; otherwise the job asks
 * WorkManager to retry.
 */
package de.landavel.safes.kid.child.data.remote.worker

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
import de.landavel.safes.kid.child.data.local.dao.ChildDao
import de.landavel.safes.kid.child.data.remote.model.ChildResponse
import de.landavel.safes.kid.child.data.repository.mapper.toChildEntity
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path

@HiltWorker
class GetMeAndStoreWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val childDao: ChildDao,
    private val repository: ChildRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any failure while fetching the child profile leads to a retry
        val response = runCatching {
            val builder = HttpRequestBuilder()
            builder.url {
                path("me")
                builder.contentType(ContentType.Application.Json)
            }
            builder.method = HttpMethod.Get
            // A body that cannot be decoded as ChildResponse throws inside runCatching as well, so
            // it ends as null and leads to a retry.
            HttpStatement(builder, client).execute().body<ChildResponse>()
        }.getOrNull()

        if (response == null) {
            return Result.retry()
        }

        // On a retry neither the DAO nor the repository is touched, so earlier local data stays as
        // it was.
        childDao.removeAndInsert(response.toChildEntity())
        repository.updateInstantBlockState(response.isInstantBlockActivated)

        return Result.success()
    }

    companion object {
        private const val WorkerName = "GetMeAndStoreDataWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        /**
         * Built once when the companion is initialized and reused for every startWorker call.
         */
        private val workRequest = OneTimeWorkRequestBuilder<GetMeAndStoreWorker>().apply {
            setConstraints(constraints)
        }.build()

        fun startWorker(workManager: WorkManager) {
            // REPLACE cancels any pending or running work under this name before enqueuing, so
            // repeated starts leave at most one job.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
