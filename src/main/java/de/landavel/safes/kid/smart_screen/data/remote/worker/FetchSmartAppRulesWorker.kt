/*
 * Downloads the smart app rules from the server and mirrors them into the local SmartAppDao tables
 * as a background job. doWork makes one GET request, clears both rule tables, then writes one rule
 * row per listed application and, where a rule lists days, that rule's day rows. Any thrown error
 * becomes a retry, which WorkManager schedules with linear backoff. The companion runs a
 * network-constrained one-time request as unique work under one name, so startWorker replaces a
 * pending run and stopWorker cancels it.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartAppDao
import de.landavel.safes.kid.smart_screen.data.mapper.toSmartAppRuleDayEntity
import de.landavel.safes.kid.smart_screen.data.mapper.toSmartAppRuleEntity
import de.landavel.safes.kid.smart_screen.data.remote.model.AppRuleResponse
import de.landavel.safes.kid.smart_screen.domain.model.SmartAppRuleType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.concurrent.TimeUnit

class FetchSmartAppRulesWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val dao: SmartAppDao,
    private val client: HttpClient,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return runCatching {
            val response = client.get {
                url { path("rule/smart-app-rule") }
                contentType(ContentType.Application.Json)
            }.body<AppRuleResponse>()

            // Both tables are cleared before inserting, so the local rules end up as exactly the
            // server's current set; if a later insert throws, the tables stay partly filled until
            // a retry succeeds.
            dao.removeSmartAppRules()
            dao.removeSmartAppRulesDays()

            response.rules
                .filter { it.ruleType != SmartAppRuleType.NoRule.name }
                .forEach { rule ->
                    rule.applications.forEach { appSmartRulePackageId ->
                        dao.insertSmartAppRule(
                            item = appSmartRulePackageId.toSmartAppRuleEntity(
                                ruleType = rule.ruleType,
                                ruleId = when (rule.ruleType) {
                                    // Only HasRule rows keep the rule id that links them to day
                                    // rows; any other kept type stores null.
                                    SmartAppRuleType.HasRule.name -> rule.id
                                    else -> null
                                },
                            ),
                        )
                        // Days are inserted inside the application loop, so a rule with three
                        // applications writes its day list three times under the same rule id.
                        rule.days?.let { ruleDay ->
                            dao.insertSmartAppRuleDays(
                                items = ruleDay.map { weekDay ->
                                    weekDay.toSmartAppRuleDayEntity(rule.id)
                                },
                            )
                        }
                    }
                }
            Result.success()
        }.onFailure {
            return Result.retry()
        }.getOrDefault(Result.retry())
    }

    companion object {
        private const val WorkerName = "FetchSmartAppRulesWorker"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * A getter, so each startWorker call builds a fresh request object.
         */
        private val request get() = OneTimeWorkRequest.Builder(FetchSmartAppRulesWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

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
