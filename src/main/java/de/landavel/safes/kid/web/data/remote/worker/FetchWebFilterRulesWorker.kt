/*
 * Downloads web filter categories and exceptions from the server and replaces the locally stored
 * copies with them. A one-time WorkManager job runs doWork. startWorker enqueues that job under a
 * fixed unique name, and it waits for a connected network. doWork fetches the rule response,
 * clears both DAOs, then maps and inserts the new entities. Any thrown error returns retry, so
 * WorkManager reschedules the job. stopWorker cancels the job by the same unique name.
 */
package de.landavel.safes.kid.web.data.remote.worker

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
import de.landavel.safes.kid.web.data.local.dao.WebFilterCategoryDao
import de.landavel.safes.kid.web.data.local.dao.WebFilterExceptionDao
import de.landavel.safes.kid.web.data.remote.model.WebFilterRuleResponse
import de.landavel.safes.kid.web.data.repository.mapper.toWebFilterCategoryEntity
import de.landavel.safes.kid.web.data.repository.mapper.toWebFilterExceptionEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

class FetchWebFilterRulesWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val webFilterCategoryDao: WebFilterCategoryDao,
    private val webFilterExceptionDao: WebFilterExceptionDao,
    private val client: HttpClient,
) : CoroutineWorker(context, params) {

    // Replaces the locally stored web filter rules with the ones from the server.
    override suspend fun doWork(): Result {
        return try {
            val response = client.get {
                url {
                    path("rule/web-content")
                    contentType(ContentType.Application.Json)
                }
            }.body<WebFilterRuleResponse>()

            // Both tables are emptied before inserting, so the stored rules mirror exactly the
            // latest response instead of merging with older rows.
            webFilterCategoryDao.removeAll()
            webFilterExceptionDao.removeAll()

            val webFilterCategoryEntities =
                response.categories.map { it.toWebFilterCategoryEntity() }
            webFilterCategoryDao.insertAll(webFilterCategoryEntities)

            val webFilterExceptionEntities =
                response.exceptions.map { it.toWebFilterExceptionEntity() }
            webFilterExceptionDao.insertAll(webFilterExceptionEntities)

            Result.success()
        } catch (e: Throwable) {
            // Network, decoding and database errors all end here, so the job is rerun with
            // WorkManager's backoff and never reports failure.
            return Result.retry()
        }
    }

    companion object {
        private const val WorkerName = "FetchWebFilterRulesWorker"

        /**
         * The job starts only while the device has a connected network.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * The getter builds a new request, with its own id, on each startWorker call.
         */
        private val request get() = OneTimeWorkRequest.Builder(FetchWebFilterRulesWorker::class.java)
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            // REPLACE cancels any pending or running job with this name before queueing the new
            // one, so at most one fetch exists at a time.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
