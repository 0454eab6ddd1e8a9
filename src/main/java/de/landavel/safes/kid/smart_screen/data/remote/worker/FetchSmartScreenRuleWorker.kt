/*
 * Downloads the smart-screen rule set from the server in a background WorkManager job and mirrors
 * it into the local database. doWork decodes the JSON reply, then replaces the stored screen-time
 * rule and every schedule with their days and times. The companion enqueues the job under one
 * unique name, so a start replaces any copy already queued or running and a stop cancels it. The
 * job waits for a network connection and retries with linear backoff on any error.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.smart_screen.data.local.dao.ScheduleDao
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartScreenDao
import de.landavel.safes.kid.smart_screen.data.mapper.toScheduleDayRuleEntity
import de.landavel.safes.kid.smart_screen.data.mapper.toScheduleEntity
import de.landavel.safes.kid.smart_screen.data.mapper.toScheduleTimeEntity
import de.landavel.safes.kid.smart_screen.data.mapper.toSmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.mapper.toSmartScreenEntity
import de.landavel.safes.kid.smart_screen.data.remote.model.SmartScreenRuleResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

class FetchSmartScreenRuleWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val smartScreenDao: SmartScreenDao,
    private val client: HttpClient,
    private val scheduleDao: ScheduleDao,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val response: SmartScreenRuleResponse = client.get {
                url {
                    path("rule/smart-screen")
                    contentType(ContentType.Application.Json)
                }
            }.body()

            // Old rows are deleted before new ones are inserted, so these tables end up holding
            // only the latest response.
            smartScreenDao.removeSmartScreen()
            smartScreenDao.removeSmartScreenDay()
            smartScreenDao.insertSmartScreen(response.screenTime.toSmartScreenEntity())
            smartScreenDao.insertSmartScreenDays(response.screenTime.days.map { it.toSmartScreenDayEntity() })

            scheduleDao.removeSchedule()
            scheduleDao.removeScheduleDay()
            scheduleDao.removeScheduleTime()
            // Each schedule writes its own row, then one day-rule row per day keyed by the
            // schedule id, then the times of each day keyed by both the day and the schedule id.
            response.schedules.forEach {
                scheduleDao.insertSchedule(it.toScheduleEntity())
                scheduleDao.insertScheduleDays(it.days.map { day -> day.toScheduleDayRuleEntity(it.id) })
                it.days.forEach { day ->
                    scheduleDao.insertScheduleDayTimes(
                        day.times.map { time ->
                            time.toScheduleTimeEntity(day.day, it.id)
                        },
                    )
                }
            }

            return Result.success()
        } catch (e: Throwable) {
            return Result.retry()
        }
    }

    companion object {
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * This is a getter, so each start builds a new request. Linear backoff multiplies 10 s by
         * the attempt count, giving waits of 10, 20 and 30 s.
         */
        private val request get() = OneTimeWorkRequestBuilder<FetchSmartScreenRuleWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        private const val WorkerName = "FetchSmartScreenRuleWorker"

        /**
         * REPLACE cancels any queued or running job with this name before the new one is enqueued.
         */
        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
