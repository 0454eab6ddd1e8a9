/*
 * Reports a setup state to the server in the background through WorkManager. startWorker puts the
 * state's name into the work input and enqueues a unique request that needs a network connection;
 * stopWorker cancels it by the same unique name. doWork reads the name back, turns it into a path
 * through PermissionApi and sends a PATCH with the injected Ktor client. On any failure it asks
 * WorkManager to retry.
 */
package de.landavel.safes.kid.permission.data.remote.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.permission.data.remote.PermissionApi
import de.landavel.safes.kid.permission.domain.model.SetupState
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path

@HiltWorker
internal class SendSetupStateWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient
): CoroutineWorker(context, params) {

    companion object {

        private const val WorkerName = "SendSetupStateWorker"

        /**
         * With REPLACE, a report that is still queued or running is cancelled, so when states
         * arrive in quick succession only the last one is sent.
         */
        fun startWorker(state: SetupState, workManager: WorkManager) {
            val data = Data.Builder().putString(SetupStateDataKey, state.name).build()

            val request = workRequest
                .setInputData(data)
                .build()

            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, request)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }

        private const val SetupStateDataKey = "setup-state-data-key"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * This is one shared builder: each startWorker call sets its input data on it and then
         * builds a request from it.
         */
        private val workRequest =
            OneTimeWorkRequestBuilder<SendSetupStateWorker>()
                .setConstraints(constraints)
    }

    override suspend fun doWork(): Result {
        // Retrying cannot supply missing input, so the work ends as successful without sending a
        // request.
        val stateName = inputData.getString(SetupStateDataKey) ?: return Result.success()

        return try {
            val path = PermissionApi.setupState(stateName)
            client
                .request {
                    url {
                        path(path)
                        contentType(ContentType.Application.Json)
                    }
                    method = HttpMethod.Patch
                }
                .body<String>()

            Result.success()
        } catch (throwable: Throwable) {
            Result.retry()
        }
    }


}
