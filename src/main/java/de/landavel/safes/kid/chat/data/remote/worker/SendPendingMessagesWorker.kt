/*
 * Sends chat messages still waiting in ChatRepository once the device has a network connection.
 * startWorker enqueues a single prebuilt request under a unique name, and doWork hands the actual
 * sending to sendPendingMessages.
 */
package de.landavel.safes.kid.chat.data.remote.worker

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
import de.landavel.safes.kid.chat.domain.repository.ChatRepository

@HiltWorker
class SendPendingMessagesWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val chatRepository: ChatRepository,
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Any failure is swallowed, so the work always reports success and WorkManager never
        // retries it. Unsent messages wait for a later startWorker call.
        runCatching {
            chatRepository.sendPendingMessages()
        }
        return Result.success()
    }
    companion object {
        private const val WorkerName = "SendPendingMessagesWorker"
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        private val workRequest = OneTimeWorkRequestBuilder<SendPendingMessagesWorker>()
            .setConstraints(constraint)
            .build()
        fun startWorker(workManager: WorkManager) {
            // With KEEP, a call made while a send is pending or running is dropped.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
