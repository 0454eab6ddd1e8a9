/*
 * Background job that syncs a new push-notification token to local storage, the chat service and
 * the backend, and retries until a user exists and every step succeeds. startWorker packs the
 * token into the input data and enqueues one uniquely named one-time request that waits for a
 * network connection. stopWorker cancels that request by the same name. doWork reads the token
 * back and ends successfully when it is missing. It retries while no user is registered, then
 * stores, registers and PUTs the token in that order.
 */
package de.landavel.safes.kid.notification.data.remote.worker

import android.content.Context

import androidx.work.BackoffPolicy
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

import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.notification.data.FcmApi
import de.landavel.safes.kid.notification.data.remote.model.FCMTokenRequest
import de.landavel.safes.kid.notification.domain.repository.FCMRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

import java.util.concurrent.TimeUnit

/**
 * A WorkManager implementation used to store the FCM token, send it to the server and register it on PubNub.
 *
 */
class SyncFCMTokenWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val childRepository: ChildRepository,
    private val fcmRepository: FCMRepository,
    private val chatRepository: ChatRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val fcmToken = inputData.getString(FcmToken)

        // ✅ Abort early if no token → cannot retry meaningfully
        if (fcmToken.isNullOrEmpty()) {
            return Result.success()
        }

        // no user registered yet
        if (!childRepository.getHasUser()) {
            // A retry waits for the linear backoff, so a token that arrives before any user exists
            // is sent on a later attempt.
            return Result.retry()
        }

        // The steps run in order, and any throwable, including one from reading the body, leads to
        // a retry. Storing and chat registration are then repeated on the next attempt.
        try {
            fcmRepository.storeToken(fcmToken)
            chatRepository.registerPubnubFcm(fcmToken)
            val response = client.put {
                url {
                    path(FcmApi.SendFCMToken)
                    contentType(ContentType.Application.Json)
                    setBody(FCMTokenRequest(token = fcmToken))
                }
            }
            response.body<Unit>()

            return Result.success()
        } catch (t: Throwable) {
            // any failure is retried later
            return Result.retry()
        }
    }


    companion object {
        private const val FcmToken = "fcmToken"
        private const val WorkerName = "UpdateFcmToken"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * The builder is shared, and each startWorker call sets fresh input data on it before
         * building. With a one-minute linear backoff, retries wait about 1, 2, then 3 minutes.
         */
        private val workRequestBuilder = OneTimeWorkRequest.Builder(SyncFCMTokenWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)

        fun startWorker(workManager: WorkManager, token: String) {
            val builder = Data.Builder()
            val data = builder.putString(FcmToken, token).build()

            // REPLACE cancels any pending or running request with this name, so a newer token
            // supersedes an older one.
            workManager.enqueueUniqueWork(
                WorkerName, ExistingWorkPolicy.REPLACE,
                workRequestBuilder.setInputData(data).build()
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }

}
