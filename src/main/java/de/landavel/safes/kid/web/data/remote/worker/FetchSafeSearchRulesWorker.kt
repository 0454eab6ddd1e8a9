package de.landavel.safes.kid.web.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.web.data.local.dao.SafeSearchCategoryDao
import de.landavel.safes.kid.web.data.local.dao.SafeSearchExceptionDao
import de.landavel.safes.kid.web.data.remote.model.SafeSearchRuleResponse
import de.landavel.safes.kid.web.data.repository.mapper.toSafeSearchCategoryEntity
import de.landavel.safes.kid.web.data.repository.mapper.toSafeSearchExceptionEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Replaces the stored safe-search rules (word categories and word exceptions) with GET
 * rule/safe-search; any failure is retried.
 */
@HiltWorker
class FetchSafeSearchRulesWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val safeSearchCategoryDao: SafeSearchCategoryDao,
    private val safeSearchExceptionDao: SafeSearchExceptionDao,
    private val client: HttpClient,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val response = client.get {
                url {
                    path("rule/safe-search")
                    contentType(ContentType.Application.Json)
                }
            }.body<SafeSearchRuleResponse>()

            safeSearchCategoryDao.removeAll()
            safeSearchExceptionDao.removeAll()
            safeSearchCategoryDao.insertAll(response.categories.map { it.toSafeSearchCategoryEntity() })
            safeSearchExceptionDao.insertAll(response.exceptions.map { it.toSafeSearchExceptionEntity() })

            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }

    companion object {
        private const val WorkerName = "FetchSafeSearchRulesWorker"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        private val request get() = OneTimeWorkRequest.Builder(FetchSafeSearchRulesWorker::class.java)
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
