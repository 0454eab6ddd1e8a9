/*
 * Answers screen-time, schedule and per-app limit questions for the current weekday from local
 * DAOs, and keeps those rules fresh by starting WorkManager fetch workers when app access allows
 * it. Day-dependent queries take the weekday from currentDay, and some also take today's date
 * string, so results change at midnight without any state being kept. The lifecycle is initialize
 * (creates a coroutine scope and launches two access collectors), then refreshRules to restart
 * them, then terminate (cancels the scope and stops both workers). Change flows pass DAO emissions
 * through a one-second debounce for observers.
 */
package de.landavel.safes.kid.smart_screen.data.repository

import androidx.work.WorkManager

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.base.util.DateUtil
import de.landavel.safes.kid.base.util.TimeUtil
import de.landavel.safes.kid.smart_screen.data.local.dao.ScheduleDao
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartAppDao
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartScreenDao
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity
import de.landavel.safes.kid.smart_screen.data.local.model.TodayScheduleRuleDetail
import de.landavel.safes.kid.smart_screen.data.mapper.toSmartScreenCurrentDayLimitation
import de.landavel.safes.kid.smart_screen.data.mapper.toSmartScreenRule
import de.landavel.safes.kid.smart_screen.data.remote.worker.FetchSmartAppRulesWorker
import de.landavel.safes.kid.smart_screen.data.remote.worker.FetchSmartScreenRuleWorker
import de.landavel.safes.kid.smart_screen.domain.model.SmartAppRule
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenCurrentDayLimitation
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenRule
import de.landavel.safes.kid.smart_screen.domain.model.TimeRule
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository

import java.time.LocalTime
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SmartScreenRepositoryImpl @Inject constructor(
    private val smartScreenDao: SmartScreenDao,
    private val smartAppDao: SmartAppDao,
    private val workManager: WorkManager,
    private val scheduleDao: ScheduleDao,
    private val accessRepository: AccessRepository
) : SmartScreenRepository {

    /**
     * Null until initialize runs; after terminate it stays set but inactive, which is why
     * initialize checks isActive as well as null.
     */
    private var socketScope: CoroutineScope? = null

    /**
     * Kept so that a repeated fetch cancels the old collector before launching a new one, leaving
     * at most one collector per rule type.
     */
    private var smartScreenRulesJob: Job? = null

    private var smartAppRulesJob: Job? = null

    /**
     * Calendar numbers Sunday as 1 and Saturday as 7, so the modulo maps Sunday to 1, Monday to 2
     * and Saturday to 0 before the lookup.
     */
    private val currentDay
        get() = WeekDay.getWeekDay((Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 7) % 7)

    /**
     * Both bounds are exclusive: with a rule from 08:00:00 to 12:00:00, a time of exactly 08:00:00
     * gives false.
     */
    private fun TimeRule.containsCurrentTime(): Boolean {
        return try {
            val currentTime =
                LocalTime.parse(TimeUtil.currentTimeInLongTimeFormat())
            currentTime.isAfter(LocalTime.parse(this.startTime)) &&
                    currentTime.isBefore(
                        LocalTime.parse(
                            this.endTime
                        )
                    )
        } catch (e: Throwable) {
            // Any parse failure, or a missing current time, counts as outside the rule rather than
            // propagating.
            false
        }
    }

    override suspend fun isInAnyActiveSchedule(): Boolean {
        val stopTime = scheduleDao.getScheduleActiveTimeRulesForDay(
            currentDay.name,
            DateUtil.todayInSafesDateFormat()
        )
        // An empty rule list for today gives false.
        return stopTime.any { it.containsCurrentTime() }
    }

    override suspend fun findNextAvailableScheduleStartTime(): String? {
        // Without a readable current time there is nothing to compare start times against, so the
        // search is skipped.
        val time = TimeUtil.currentTimeInLongTimeFormat() ?: return null
        return scheduleDao.findNextAvailableScheduleStartTime(
            currentDay.name,
            time,
            DateUtil.todayInSafesDateFormat()
        )
    }

    override suspend fun getTodaySmartScreenRule(): SmartScreenDayEntity? {
        return smartScreenDao.todaySmartScreenRule(currentDay.name)
    }

    override suspend fun getSmartScreenEnabled(): SmartScreenEntity? {
        return smartScreenDao.getSmartScreen()
    }

    override suspend fun getCurrentDaySmartScreenRule(): SmartScreenRule? {
        // A null enabled flag is treated as disabled.
        val isEnabled = smartScreenDao.isSmartScreenEnabled() ?: false
        if (!isEnabled) return null
        val smartScreenRule = smartScreenDao.getActiveSmartScreenForDay(
            currentDay.name
        )
        // Example: duration 60 and extraDuration 15 granted with today's date give 75; the same 15
        // dated yesterday gives 60.
        val extraDuration = smartScreenRule?.extraDuration ?: 0
        val extraUsageDate = smartScreenRule?.extraUsageDate
        // Extra time only counts on the day it was granted
        val updatedDuration = if (extraDuration != 0 && extraUsageDate == DateUtil.todayInSafesDateFormat()) {
            smartScreenRule?.let { it.duration + it.extraDuration }
        } else {
            smartScreenRule?.duration
        }
        // The safe call skips copy and its arguments when no rule exists, so the not-null
        // assertion is only reached when smartScreenRule is non-null.
        return smartScreenRule?.copy(duration = updatedDuration!!)?.toSmartScreenRule()
    }

    override suspend fun getTodayScheduleRule(): List<TodayScheduleRuleDetail> {
        return scheduleDao.getTodaySchedule(currentDay.name)
    }

    override suspend fun getTodaySmartScreenLimitation(): SmartScreenCurrentDayLimitation? {
        // Like getCurrentDaySmartScreenRule, a disabled smart screen yields null.
        val isEnabled = smartScreenDao.isSmartScreenEnabled() == true
        val smartScreenRule = smartScreenDao.getActiveSmartScreenForDay(
            currentDay.name
        ) ?: return null
        return smartScreenRule.toSmartScreenCurrentDayLimitation(isEnabled)
    }

    override suspend fun getAppRules(appRuleId: String): SmartAppRule? {
        val smartAppRule = smartAppDao.getSmartAppRuleForDay(currentDay.name, appRuleId)
            ?: return null
        // Only the duration is carried into the domain rule.
        return SmartAppRule(smartAppRule.duration)
    }

    override fun fetchSmartScreenRules() {
        // This does nothing until initialize has created a scope. Each call replaces the previous
        // collector, which runs until the scope is cancelled.
        val smartScreenScope = socketScope ?: return
        smartScreenRulesJob?.cancel()
        smartScreenRulesJob = smartScreenScope.launch {
            supervisorScope {
                accessRepository.appAccess()
                    .distinctUntilChanged()
                    .collect { appAccess ->
                        if (appAccess.smartScreen.getRule) {
                            FetchSmartScreenRuleWorker.startWorker(workManager)
                        }
                    }
            }
        }
    }

    override fun fetchSmartAppRules() {
        // Mirrors fetchSmartScreenRules for per-app rules, with the same replacement of the
        // previous collector and the same dependence on initialize.
        val smartScreenScope = socketScope ?: return
        smartAppRulesJob?.cancel()
        smartAppRulesJob = smartScreenScope.launch {
            supervisorScope {
                accessRepository.appAccess()
                    .distinctUntilChanged()
                    .collect { appAccess ->
                        if (appAccess.smartAppRule.getRule) {
                            FetchSmartAppRulesWorker.startWorker(workManager)
                        }
                    }
            }
        }
    }

    override suspend fun currentDaySmartScreenEnabled(): Boolean {
        return smartScreenDao.isCurrentDaySmartScreenEnabled(currentDay.name) ?: false
    }

    override suspend fun getAppRuleId(packageId: String): String? {
        return smartAppDao.getAppRuleId(packageId)
    }

    override fun smartScreenRuleChange(): Flow<Any> {
        return smartScreenDao.smartScreen()
            .debounce(1000)
            .distinctUntilChanged()
            .map { it ?: Unit }
    }

    override fun scheduleRuleChange(): Flow<Any> {
        return scheduleDao.schedule()
            .debounce(1000)
            .distinctUntilChanged()
            .map { it ?: Unit }
    }

    /**
     * Clears every table this repository reads, one DAO call after another; each call is a
     * separate suspend step, with no transaction wrapping them.
     */
    override suspend fun removeAll() {
        smartScreenDao.removeSmartScreen()
        smartScreenDao.removeSmartScreenDay()
        scheduleDao.removeSchedule()
        scheduleDao.removeScheduleDay()
        scheduleDao.removeScheduleTime()
        smartAppDao.removeSmartAppRules()
        smartAppDao.removeSmartAppRulesDays()
    }

    override fun initialize() {
        // A live scope is reused, so calling initialize twice only restarts the collectors through
        // refreshRules.
        if (socketScope == null || socketScope?.isActive == false) {
            socketScope?.cancel()
            socketScope = CoroutineScope(Dispatchers.IO)
        }
        refreshRules()
    }

    override fun terminate() {
        // Cancelling the scope also cancels both collector jobs, since they are its children.
        socketScope?.cancel()
        FetchSmartScreenRuleWorker.stopWorker(workManager)
        FetchSmartAppRulesWorker.stopWorker(workManager)
    }

    /**
     * Both fetches return at once if initialize has not created a scope yet.
     */
    override fun refreshRules() {
        fetchSmartScreenRules()
        fetchSmartAppRules()
    }
}
