package de.landavel.safes.kid.amt.data.remote.worker

import android.content.Context
import android.provider.ContactsContract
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
import de.landavel.safes.kid.amt.data.remote.model.AMTListRequest
import de.landavel.safes.kid.amt.data.remote.model.ContactRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Sends the phone's contacts, name and number (POST report/contacts); a failed post is retried.
 */
@HiltWorker
class SyncContactsWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val workerParams: WorkerParameters,
    private val client: HttpClient,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val contacts = runCatching {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null,
                null,
                null
            )?.use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(ContactRequest(cursor.getString(0) ?: "", cursor.getString(1) ?: ""))
                    }
                }
            }
        }.getOrNull().orEmpty()
        if (contacts.isEmpty()) return Result.success()

        runCatching {
            client.post {
                url {
                    path("report/contacts")
                    contentType(ContentType.Application.Json)
                    setBody(AMTListRequest(contacts))
                }
            }.body<Any>()
        }.getOrNull() ?: return Result.retry()

        return Result.success()
    }

    companion object {
        private const val WorkerName = "SyncContacts"
        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        private val request get() = OneTimeWorkRequestBuilder<SyncContactsWorker>()
            .setConstraints(constraints)
            .build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.REPLACE, request)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
