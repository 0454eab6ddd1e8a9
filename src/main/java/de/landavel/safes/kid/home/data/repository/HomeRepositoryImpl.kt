/*
 * Keeps home-screen flags in DataStore preferences and works out which screen-time restriction
 * applies to the child right now. getCurrentSmartScreenState gathers the instant-block status, the
 * overall and today's smart-screen rules, and today's schedule rules. It then reduces the
 * schedules to one state with getScheduleState and builds usage figures with getSmartScreenState.
 * From these it picks a single restriction in a fixed priority. The flag setters only ever write
 * false, so the first-visit and chat-announcement flags read true until they are set once.
 */
package de.landavel.safes.kid.home.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.util.DateUtil
import de.landavel.safes.kid.base.util.TimeUtil
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.child.domain.model.InstantBlockState
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.home.domain.model.DayTime
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity
import de.landavel.safes.kid.smart_screen.data.local.model.TodayScheduleRuleDetail
import de.landavel.safes.kid.smart_screen.data.remote.model.CurrentScheduleState
import de.landavel.safes.kid.smart_screen.data.remote.model.SmartScreenInfo
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * 86,400, a full day; used as the duration when no screen-time limit is active.
 */
private const val DayInSeconds = 24 * 60 * 60

class HomeRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val smartScreenRepository: SmartScreenRepository,
    private val instantBlockRepository: InstantBlockRepository,
    private val applicationRepository: ApplicationRepository,
) : HomeRepository {

    /**
     * A missing key counts as a first visit, and so does an empty data flow, because firstOrNull
     * then yields null.
     */
    override suspend fun homeFirstVisit(): Boolean = dataStore.data.map {
        it[HomeRepository.homeFirstVisitPreferenceKey] ?: true
    }.distinctUntilChanged().firstOrNull() ?: true

    /**
     * Emits true until setChatAnnouncementVisibility stores false, and emits only when the value
     * changes.
     */
    override fun chatAnnouncementVisibility(): Flow<Boolean> = dataStore.data.map {
        it[ChatRepository.chatAnnouncementPreferenceKey] ?: true
    }.distinctUntilChanged()

    override suspend fun setChatAnnouncementVisibility() {
        dataStore.edit { preferences ->
            preferences[ChatRepository.chatAnnouncementPreferenceKey] = false
        }
    }

    override suspend fun setHomeFirstVisit() {
        dataStore.edit { preferences ->
            preferences[HomeRepository.homeFirstVisitPreferenceKey] = false
        }
    }


    /**
     * Buckets the local hour into four ranges; for example, 14 gives Afternoon and 3 gives Night.
     */
    override suspend fun getDayTime(): DayTime {
        val calendar = Calendar.getInstance()
        val currentHour = calendar[Calendar.HOUR_OF_DAY]

        return when {
            currentHour in 6..11 -> DayTime.Morning
            currentHour in 12..17 -> DayTime.Afternoon
            currentHour in 18..23 -> DayTime.Evening
            currentHour in 0..5 -> DayTime.Night
            else -> DayTime.Morning
        }

    }

    /**
     * Each rule whose start and end are judged current by TimeUtil overwrites the result, so the
     * last matching rule in list order wins. With no match the result is null, which the caller
     * treats as no schedule.
     */
    private fun getScheduleState(scheduleRules: List<TodayScheduleRuleDetail>): CurrentScheduleState? {
        var currentScheduleState: CurrentScheduleState? = null
        for (scheduleRule in scheduleRules) {
            val startsIn = scheduleRule.startsIn
            val endsIn = scheduleRule.endsIn
            val scheduleName = scheduleRule.scheduleName

            if (TimeUtil.isCurrentInRange(startsIn, endsIn)) {
                // A matching rule counts as paused if the schedule or today's day is disabled, or
                // if it was paused with today's date; otherwise it runs, and a missing name
                // becomes an empty string.
                currentScheduleState =
                    if (!scheduleRule.scheduleEnabled || !scheduleRule.scheduleDayEnabled || (scheduleRule.todayIsPaused && scheduleRule.pausedDate == DateUtil.todayInSafesDateFormat())) {
                        CurrentScheduleState.Paused
                    } else {
                        CurrentScheduleState.Running(
                            scheduleName ?: "",
                            startsIn,
                            endsIn
                        )
                    }
            }
        }
        return currentScheduleState
    }

    /**
     * Builds usage figures from today's total usage; when either rule is null, no limit applies
     * and usage is measured against a full day.
     */
    private suspend fun getSmartScreenState(
        todaySmartScreenRule: SmartScreenDayEntity?,
        smartScreenRule: SmartScreenEntity?
    ): SmartScreenInfo {
        val totalActiveDuration = applicationRepository.getTotalUsageForCurrentDay()
        return if (smartScreenRule != null && todaySmartScreenRule != null) {

            val isSmartScreenEnabled =
                smartScreenRule.enabled && todaySmartScreenRule.enabled
            val isExtraTimeAdded =
                smartScreenRule.enabled && todaySmartScreenRule.enabled && todaySmartScreenRule.extraUsageDate == DateUtil.todayInSafesDateFormat()

            // Usage is measured against today's duration plus extraDuration only when extra time
            // was granted for today's date. For example, 3600 plus 1800 extra gives 5400, so 2700
            // used gives a ratio of 0.5. If either rule is disabled, a full day is the limit.
            val smartScreenDuration: Int =
                (if (smartScreenRule.enabled && todaySmartScreenRule.enabled) {
                    // Check if we have extra time added
                    if (isExtraTimeAdded) {
                        todaySmartScreenRule.duration + todaySmartScreenRule.extraDuration
                    } else {
                        todaySmartScreenRule.duration
                    }
                } else
                    DayInSeconds)

            val formattedUsedTime = TimeUtil.toDuration(totalActiveDuration)
            val formattedDuration = TimeUtil.toDuration(smartScreenDuration)

            // A zero duration gives a ratio of 0, but isReached is still true, since any usage is
            // at least 0.
            val usedRatio = if (smartScreenDuration == 0) {
                0f
            } else runCatching { totalActiveDuration.toFloat() / smartScreenDuration }.getOrDefault(
                0f
            )

            // With a limit disabled, isReached only turns true once usage reaches a whole day.
            return SmartScreenInfo(
                isSmartScreenEnabled = isSmartScreenEnabled,
                usedTime = totalActiveDuration,
                formattedUsedTime = formattedUsedTime,
                duration = formattedDuration,
                usedRatio = usedRatio,
                isExtraTimeAdded = isExtraTimeAdded,
                isReached = totalActiveDuration >= smartScreenDuration
            )
        } else {

            val formattedUsedTime = TimeUtil.toDuration(totalActiveDuration)

            val defaultDuration = TimeUtil.toDuration(DayInSeconds)

            // With no rules, isReached stays false however long the device is used.
            val usedRatio =
                runCatching { totalActiveDuration.toFloat() / DayInSeconds }.getOrDefault(
                    0f
                )
            return SmartScreenInfo(
                isSmartScreenEnabled = false,
                usedTime = totalActiveDuration,
                formattedUsedTime = formattedUsedTime,
                duration = defaultDuration,
                usedRatio = usedRatio,
                isExtraTimeAdded = false,
                isReached = false
            )
        }

    }

    /**
     * All sources are read up front, even when the instant block alone decides the result.
     */
    override suspend fun getCurrentSmartScreenState(): CurrentSmartScreenRestrictionType {

        val instantBlockStatus =
            instantBlockRepository.getInstantBlockStatus()
        val smartScreenRule =
            smartScreenRepository.getSmartScreenEnabled()
        val todaySmartScreenRule =
            smartScreenRepository.getTodaySmartScreenRule()
        val scheduleRules =
            smartScreenRepository.getTodayScheduleRule().orEmpty()
        val currentScheduleState = getScheduleState(scheduleRules)

        val currentSmartScreenState =
            getSmartScreenState(todaySmartScreenRule, smartScreenRule)

        // Priority: an active instant block, then a running schedule, then a paused schedule, then
        // extra time, then a reached limit, then an enabled limit, and finally plain usage
        // tracking.
        return when {
            instantBlockStatus == InstantBlockState.Active -> {
                CurrentSmartScreenRestrictionType.InstantBlock
            }

            currentScheduleState is CurrentScheduleState.Running -> {
                // The first pair value is the remaining time and the second the ratio for the
                // schedule window; the second is converted to Float.
                val scheduleRemainingTime = TimeUtil.calculateRemainingTimeAndPastRatio(
                    currentScheduleState.startsIn,
                    currentScheduleState.endsIn
                )

                CurrentSmartScreenRestrictionType.RunningSchedule(
                    endsIn = scheduleRemainingTime.first,
                    tillEndRatio = scheduleRemainingTime.second.toFloat(),
                    scheduleName = currentScheduleState.scheduleName
                )
            }

            // A paused schedule still reports whether the screen-time limit has been reached, so
            // both cases are shown.
            currentScheduleState is CurrentScheduleState.Paused -> {
                if (currentSmartScreenState.isReached) {
                    CurrentSmartScreenRestrictionType.PausedScheduleWithReachedScreenTime
                } else {
                    CurrentSmartScreenRestrictionType.PausedSchedule(
                        duration = currentSmartScreenState.duration,
                        usedTime = currentSmartScreenState.usedTime,
                        usedRatio = currentSmartScreenState.usedRatio,
                        formattedUsedTime = currentSmartScreenState.formattedUsedTime
                    )
                }
            }

            // Extra time is tested before isReached, so a child over an extended limit still gets
            // ExtraScreenTime.
            currentSmartScreenState.isExtraTimeAdded -> {
                CurrentSmartScreenRestrictionType.ExtraScreenTime(
                    usedTime = currentSmartScreenState.usedTime,
                    duration = currentSmartScreenState.duration,
                    usedRatio = currentSmartScreenState.usedRatio
                )
            }

            currentSmartScreenState.isReached -> {
                CurrentSmartScreenRestrictionType.ReachedScreenTimeRule(currentSmartScreenState.duration)
            }

            currentSmartScreenState.isSmartScreenEnabled -> {
                CurrentSmartScreenRestrictionType.ScreenTimeRule(
                    duration = currentSmartScreenState.duration,
                    usedTime = currentSmartScreenState.usedTime,
                    usedRatio = currentSmartScreenState.usedRatio,
                    formattedUsedTime = currentSmartScreenState.formattedUsedTime
                )
            }

            else -> {
                CurrentSmartScreenRestrictionType.ScreenTimeUsage(
                    duration = currentSmartScreenState.duration,
                    usedTime = currentSmartScreenState.usedTime,
                    usedRatio = currentSmartScreenState.usedRatio,
                    formattedUsedTime = currentSmartScreenState.formattedUsedTime

                )
            }
        }
    }


}
