/*
 * Marks a chat channel as seen up to now, first on the server and then locally. startWorker puts
 * the channel id into input data and enqueues the work under a unique name. doWork posts the id
 * with a fresh PubNub time token and, once the response is decoded, upserts a ChannelExtraEntity
 * holding that same token in ChannelDao.
 */
package de.landavel.safes.kid.chat.data.remote.worker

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
import de.landavel.safes.kid.chat.data.local.dao.ChannelDao
import de.landavel.safes.kid.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.kid.chat.data.remote.model.SetChannelLastSeenResponse
import de.landavel.safes.kid.chat.data.repository.mapper.toSetChannelLastSeenRequest
import de.landavel.safes.kid.chat.data.util.PubnubTimeUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

@HiltWorker
class SetChannelLastSeenWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val client: HttpClient,
    private val channelDao: ChannelDao
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Without a channel id there is nothing to send, so the work ends as success without any
        // request.
        val channelId = inputData.getString(ChannelIdKey) ?: return Result.success()
        
        // Taken once, so the server and the local row get the same token.
        val currentTime = PubnubTimeUtil.currentTimeToken()
        
        val response = client.post {
            url {
                path("messaging/channel/time-token")
                contentType(ContentType.Application.Json)
                setBody(channelId.toSetChannelLastSeenRequest(currentTime))
            }
        }.body<SetChannelLastSeenResponse>()
        // Reached only after the post and body decoding return. An exception there ends doWork
        // before this local write.
        channelDao.upsertChannelExtra(ChannelExtraEntity(channelId, currentTime))
        return Result.success()
    }
    
    companion object {
        private const val ChannelIdKey = "channel_id_key"
        private const val WorkerName = "SetChannelLastSeenWorker"
        private val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        /**
         * Kept as a builder rather than a built request, so each startWorker call can attach its
         * own input data before build.
         */
        private val workRequest = OneTimeWorkRequestBuilder<SetChannelLastSeenWorker>()
            .setConstraints(constraint)

        fun startWorker(workManager: WorkManager, channelId: String) {
            val data: Data = Data.Builder()
                .putString(ChannelIdKey, channelId)
                .build()
                // REPLACE cancels pending or running work from an earlier call, so rapid calls
                // send only the latest channel id.
                workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                    workRequest
                        .setInputData(data)
                        .build()
            )
        }
    }
}
