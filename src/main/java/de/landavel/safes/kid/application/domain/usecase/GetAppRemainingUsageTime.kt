/*
 * Works out how much usage time one app has left today from two limits: its own app rule and the
 * day's global smart screen rule. execute computes the app-level remainder and gets the global
 * remainder from possibleRemainingTime, then merges the two. -1 means no limit on either side.
 */
@file:JvmName("GetAppRemainingUsageTimeKt")

package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenRule
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class GetAppRemainingUsageTime @Inject constructor(
    private val smartScreenRepository: SmartScreenRepository,
    private val applicationRepository: ApplicationRepository,
) : InternalSuspendUseCase<String, Int>() {

    override suspend fun execute(param: String): Int {

        val applicationRuleId = smartScreenRepository.getAppRuleId(param)
        // No rule id gives -1; otherwise today's usage for that rule id is subtracted from the
        // rule's duration.
        val appRemainingUsage = if (applicationRuleId == null) -1 else {
            val appRule = smartScreenRepository.getAppRules(applicationRuleId)
            (appRule?.duration ?: -1) - applicationRepository.getTotalApplicationUsagesForCurrentDay(
                applicationRuleId
            )
        }

        // Remains -1 when no smart screen rule exists for the current day.
        var globalRemaining = -1
        val totalScreenTime =
            applicationRepository.getTotalUsageForCurrentDay()

        val smartScreenRule = smartScreenRepository.getCurrentDaySmartScreenRule()
        if (smartScreenRule != null) {
            possibleRemainingTime(
                smartScreenRule,
                totalScreenTime.toInt()
            ).also {
                if (it == -1) {
                    globalRemaining = -1
                } else {
                    globalRemaining = it
                }
            }
        }

        // -1 means "no limit", so only take the smaller value when both limits exist
        return if (appRemainingUsage == -1 || globalRemaining == -1) {
            // Example: app 300 and global -1 gives 300; both -1 gives -1.
            max(appRemainingUsage, globalRemaining)
        } else {
            // Example: app 300 and global 120 gives 120.
            min(appRemainingUsage, globalRemaining)
        }
    }
}

private const val dayEndTime = "23:59:59"

internal fun possibleRemainingTime(
    smartScreenRule: SmartScreenRule,
    totalScreenTime: Int
): Int {
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)
    // Seconds until 23:59:59 cap the global remainder. The return inside the inline runCatching
    // exits the function directly, and getOrDefault(-1) applies only when formatting or parsing
    // throws. Example at 23:00:00 with duration 7200 and 1800 used: min(5400, 3599) = 3599.
    return runCatching {
        val durationUntilTheEndOfCurrentDay =
            Duration.between(
                LocalTime.parse(sdf.format(Date())),
                LocalTime.parse(dayEndTime)
            ).seconds.toInt()

        // Get the least value from time until the end of the current day
        // and user's current possible usage time
        return minOf(
            (smartScreenRule.duration - totalScreenTime),
            durationUntilTheEndOfCurrentDay
        )
    }.getOrDefault(-1)
}
