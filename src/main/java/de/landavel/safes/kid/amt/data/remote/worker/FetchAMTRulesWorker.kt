/*
 * Background worker that downloads rule data from the "rule/amt" endpoint with the injected Ktor
 * client and replaces the locally stored exception rules, category rules and blocked numbers with
 * it. It then stores the reported active state through the repository. If the request fails, local
 * data stays as it was and WorkManager is asked to retry. The companion enqueues the worker as
 * unique one-time work that needs a connected network, and cancels it by the same name.
 */
package de.landavel.safes.kid.amt.data.remote.worker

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

import de.landavel.safes.kid.amt.data.local.dao.AMTCategoryRuleDao
import de.landavel.safes.kid.amt.data.local.dao.AMTExceptionRuleDao
import de.landavel.safes.kid.amt.data.local.dao.BlockedCallDao
import de.landavel.safes.kid.amt.data.local.model.entity.BlockedCallNumberEntity
import de.landavel.safes.kid.amt.data.remote.mapper.toAMTCategoryRuleEntity
import de.landavel.safes.kid.amt.data.remote.mapper.toAMTExceptionRuleEntity
import de.landavel.safes.kid.amt.data.remote.model.AMTRuleResponse
import de.landavel.safes.kid.amt.domain.repository.AMTRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

class FetchAMTRulesWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val amtCategoryRuleDao: AMTCategoryRuleDao,
    private val amtExceptionRuleDao: AMTExceptionRuleDao,
    private val client: HttpClient,
    private val blockedCallDao: BlockedCallDao,
    private val amtRepository: AMTRepository,
) : CoroutineWorker(context, params) {


    override suspend fun doWork(): Result {
        // Any exception thrown by the request or by parsing the body yields null.
        val ruleData = try {
            client.get {
                url { path("rule/amt") }
                contentType(ContentType.Application.Json)
            }.body<AMTRuleResponse>()
        } catch (_: Throwable) {
            null
        }

        // Only the fetch decides the result; the database writes below do not change it.
        val result = when (ruleData) {
            null -> Result.retry()
            else -> Result.success()
        }

        ruleData?.let {
            // re-store rules
            amtExceptionRuleDao.removeAll()
            amtExceptionRuleDao.insertAll(it.exceptions.map(::toAMTExceptionRuleEntity))
            amtCategoryRuleDao.removeAll()
            amtCategoryRuleDao.insertAll(it.categories.map(::toAMTCategoryRuleEntity))

            // re-store blocked numbers
            blockedCallDao.removeAll()
            // Only each blocked contact's number is kept.
            blockedCallDao.insertAll(it.blockedContacts.map {
                BlockedCallNumberEntity(it.number)
            })
            amtRepository.storeLastAMTState(it.isActive)
        }

        return result
    }

    companion object {
        private const val WorkerName = "AMTRulesFetchWorker"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * The custom getter builds a fresh request, with a new id, on each access.
         */
        private val request get() = OneTimeWorkRequestBuilder<FetchAMTRulesWorker>()
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            // REPLACE cancels any pending or running work under this name before enqueueing the
            // new request.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                request)
        }

        fun stopWorker(workManager: WorkManager) {
            // Cancels by unique name; it does nothing when no such work is enqueued.
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
