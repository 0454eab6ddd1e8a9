/*
 * Fetches the list of geofencing rules from the server and stores them locally through
 * GeofenceRuleDao as a one-time background job. The companion object enqueues the job under a
 * unique name, requires a connected network, and cancels it by that name. A failed request or
 * unreadable body ends the run with a retry before the DAO is called. Otherwise each response item
 * is mapped to an entity, and the whole list goes to removeAndInsertAll.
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
import de.landavel.safes.kid.location.data.local.dao.GeofenceRuleDao
import de.landavel.safes.kid.location.data.remote.model.geofence_rules.GeofenceRuleResponse
import de.landavel.safes.kid.location.data.repository.mapper.toGeofenceRuleEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

class FetchGeofenceRulesWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val geofenceRuleDao: GeofenceRuleDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        //get rules from server
        val geofencigRuleResponse = runCatching {
            // The body must deserialize as a JSON list, and a parsing or network error turns into
            // null and a retry.
            client.get {
                url {
                    path("rule/geofencing")
                    contentType(ContentType.Application.Json)
                }
            }.body<List<GeofenceRuleResponse>>()
        }.getOrNull() ?: return Result.retry()

        //store rules locally
        geofenceRuleDao.removeAndInsertAll(geofencigRuleResponse.map { it.toGeofenceRuleEntity() })

        // Success is returned only after the DAO call completes. An exception thrown there is not
        // caught by this method.
        return Result.success()
    }

    companion object {
        private const val WorkerName = "FetchGeofenceRule"
        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private val workRequest = OneTimeWorkRequest.Builder(FetchGeofenceRulesWorker::class.java)
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, workRequest)
        }

        /**
         * Cancelling by unique name affects whichever request startWorker last enqueued under
         * FetchGeofenceRule.
         */
        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
