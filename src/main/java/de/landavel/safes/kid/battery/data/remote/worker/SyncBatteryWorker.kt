/*
 * Uploads the most recently stored battery state to the server as JSON in a background job that
 * WorkManager runs only while the device has a network connection. The companion starts and
 * cancels this job under one unique name, and doWork reads the state from the repository when the
 * job runs, not when it is queued.
 */
package de.landavel.safes.kid.battery.data.remote.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.battery.data.repository.mapper.toBatteryRequest
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

class SyncBatteryWorker @AssistedInject constructor(
  @Assisted val context: Context,
  @Assisted val params: WorkerParameters,
  private val repository: BatteryRepository,
  private val client: HttpClient,
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {
    // With no stored state there is nothing to send, so the job reports success instead of asking
    // for a retry.
    val request = repository.getLastBatteryState()
      ?.toBatteryRequest()
      ?: return Result.success()

    val result: kotlin.Result<Any> = runCatching {
      client.post {
        url {
          path("report/battery")
          contentType(ContentType.Application.Json)
          setBody(request)
        }
      }.body<Any>()
    }

    // Any exception from the post or from reading its body makes WorkManager retry the job later;
    // otherwise the job succeeds.
    return result.exceptionOrNull()
      ?.let { Result.retry() }
      ?: Result.success()
  }

  companion object {
    private const val WorkerName = "SendBatteryStateWorker"

    private val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()

    /**
     * A getter, so each call builds a new request.
     */
    private val request: OneTimeWorkRequest get() = OneTimeWorkRequestBuilder<SyncBatteryWorker>()
      .setConstraints(constraints)
      .build()

    /**
     * REPLACE cancels any pending or running job under the same name before queuing the new one.
     */
    fun startWorker(workManager: WorkManager) {
      workManager.enqueueUniqueWork(
        WorkerName, ExistingWorkPolicy.REPLACE, request
      )
    }

    fun stopWorker(workManager: WorkManager) {
      workManager.cancelUniqueWork(WorkerName)
    }
  }
}
