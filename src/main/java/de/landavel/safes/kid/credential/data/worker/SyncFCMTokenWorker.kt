/*
 * Uploads the device's FCM token to the server as a WorkManager background job. startWorker puts
 * the token in the input data and enqueues a single named one-time request that waits for a
 * connected network. doWork reads the token back, posts it as JSON to CredentialApi.SendFCMToken
 * with the injected HttpClient, and turns the outcome into a WorkManager result. stopWorker
 * cancels the same named job.
 */
package de.landavel.safes.kid.credential.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.credential.data.remote.CredentialApi
import de.landavel.safes.kid.credential.data.remote.model.SyncFCMTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

class SyncFCMTokenWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val fcmToken = inputData.getString(FCMTokenKey)
        // A missing or empty token is reported as success, so WorkManager does not keep retrying a
        // request that has nothing to send.
        return if (fcmToken.isNullOrEmpty()) {
            Result.success()
        } else {
            // Any exception from the request or from reading the body becomes Result.retry, so
            // WorkManager reschedules the job with its backoff policy.
            runCatching {
                client.post {
                    url { path(CredentialApi.SendFCMToken) }
                    contentType(ContentType.Application.Json)
                    setBody(SyncFCMTokenRequest(fcmToken))
                }.body<String>()
            }.fold(
                onSuccess = { Result.success() },
                onFailure = { Result.retry() }
            )
        }
    }

    companion object {
        private const val WorkerName = "SyncFCMTokenWorker"
        private const val FCMTokenKey = "fcm_token"

        private val constraints = Constraints.Builder().setRequiredNetworkType(
            NetworkType.CONNECTED
        ).build()

        /**
         * This builder is shared by every startWorker call, and setInputData replaces the previous
         * token on it before each build.
         */
        private val workRequestBuilder =
            OneTimeWorkRequest.Builder(SyncFCMTokenWorker::class.java)
                .setConstraints(constraints)

        fun startWorker(workManager: WorkManager, token: String) {
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                workRequestBuilder
                    .setInputData(
                        Data.Builder()
                            .putString(FCMTokenKey, token)
                            .build()
                    )
                    .build()
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
