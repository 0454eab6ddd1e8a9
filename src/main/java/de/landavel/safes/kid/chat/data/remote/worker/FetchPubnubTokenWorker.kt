/*
 * Refreshes the chat PubNub token in the background, but only when the messaging GenerateToken
 * action is allowed. startWorker enqueues one prebuilt, network-constrained request under a unique
 * name. WorkManager then runs doWork, which reads the access flag from FeatureWithActionsDao and
 * only then asks ChatRepository to fetch and store a new token.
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
import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.access.domain.model.action_type.MessagingActionType
import de.landavel.safes.kid.chat.domain.repository.ChatRepository

@HiltWorker
class FetchPubnubTokenWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val chatRepository: ChatRepository,
    private val featureWithActionsDao: FeatureWithActionsDao,
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val accessEntity =
                featureWithActionsDao.getActionAccess(MessagingActionType.GenerateToken.name)

            // Only an explicit true runs the fetch. False or null skips it, and the work still
            // ends as success.
            if (accessEntity == true) {
                chatRepository.getNewPubnubTokenAndStore()
            }

            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }
    companion object {
        private const val WorkerName = "FetchPubnubTokenWorker"
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        private val workRequest = OneTimeWorkRequestBuilder<FetchPubnubTokenWorker>()
            .setConstraints(constraint)
            .build()
        fun startWorker(workManager: WorkManager) {
            // KEEP ignores this call while work with the same name is still pending or running, so
            // repeated calls do not stack token fetches.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
