package de.landavel.safes.kid.application.data.remote.worker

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
import de.landavel.safes.kid.application.data.local.PackageRelationHelper
import de.landavel.safes.kid.application.data.mapper.toApplicationRequest
import de.landavel.safes.kid.application.data.remote.model.ApplicationRequest
import de.landavel.safes.kid.application.data.remote.model.SyncAppRequest
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.application.util.BitmapUtil
import de.landavel.safes.kid.application.util.PackageUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

@HiltWorker
class SyncApplicationWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val repository: ApplicationRepository,
    private val client: HttpClient
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val defaultDialer = repository.getDefaultDialerPackage()
        val defaultMessages = repository.getDefaultMessagingPackage()
        val applications = repository.getNotSyncedApplications()

        // Nothing unsynced means no request is sent.
        if (applications.isEmpty()) return Result.success()

        val listWithoutRelated = mutableListOf<ApplicationRequest>()
        val listRelated = mutableListOf<ApplicationRequest>()
        val listOther = mutableListOf<ApplicationRequest>()

        applications.forEach { application ->
            val icon = PackageUtil.getApplicationIcon(context, application.packageId)?.let(BitmapUtil::toBase64)
            val request = application.toApplicationRequest(icon)
            // The first matching branch wins: default dialer or messaging apps, and dialer or
            // launcher related packages, go to the related list; all others go to the other list.
            when {
                // Sorting relevant packages
                application.packageId == defaultDialer -> listRelated.add(request)
                application.packageId == defaultMessages -> listRelated.add(request)
                PackageRelationHelper.isDialerRelated(application.packageId) -> listRelated.add(request)
                PackageRelationHelper.isLauncherRelated(application.packageId) -> listRelated.add(request)
                else -> listOther.add(request)
            }
        }

        val request = SyncAppRequest(listOther, listRelated, listWithoutRelated)

        return try {
            client.post {
                url { path("children/device-apps/sync-apps") }
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body<Any>()

            // Applications are marked synced only after the post returned, so a failed send leaves
            // them pending for the retry.
            repository.markApplicationsAsSynced()
            Result.success()
        } catch (e: Throwable) {
            // No backoff criteria are set, so WorkManager's default backoff applies.
            Result.retry()
        }
    }

    companion object {

        private const val WorkerName = "ApplicationSyncWorker"
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Built anew on each access, so every enqueue carries its own work id.
         */
        private val request get() = OneTimeWorkRequestBuilder<SyncApplicationWorker>()
            .setConstraints(constraints)
            .build()

        /**
         * Start the SyncApplicationWorker
         *
         * This method will start the [SyncApplicationWorker] in the background.
         *
         * @param workManager [WorkManager] instance.
         */
        fun startWorker(workManager: WorkManager) {
            // REPLACE drops any pending or running sync; the new run reads the current unsynced
            // list, so nothing is lost.
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Stop the SyncApplicationWorker
         *
         * This method will stop the [SyncApplicationWorker] in the background.
         *
         * @param workManager [WorkManager] instance.
         */
        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
