/*
 * Declares the contract every smart-screen use case in this package delegates to: start and stop
 * calls, rule fetches, two change flows and suspend queries over today's rules and schedules. Each
 * use case forwards to one member. Only GetRemainingTimeToNextSchedule and NextScheduleEnableState
 * add logic, and both rely on findNextAvailableScheduleStartTime.
 */
package de.landavel.safes.kid.smart_screen.domain.repository

import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity
import de.landavel.safes.kid.smart_screen.data.local.model.TodayScheduleRuleDetail
import de.landavel.safes.kid.smart_screen.domain.model.SmartAppRule
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenCurrentDayLimitation
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenRule
import kotlinx.coroutines.flow.Flow

/**
 * Callers expect findNextAvailableScheduleStartTime to return text that LocalTime.parse accepts,
 * such as "07:30" or "07:30:00". A null result means there is none, and NextScheduleEnableState
 * reports that as false.
 */
interface SmartScreenRepository {

    fun initialize()

    fun terminate()

    fun refreshRules()

    fun fetchSmartScreenRules()

    fun fetchSmartAppRules()

    /**
     * The emitted values are typed Any. ScheduleRuleChange and SmartScreenRuleChange pass these
     * flows through without reading or filtering what they emit.
     */
    fun scheduleRuleChange(): Flow<Any>

    fun smartScreenRuleChange(): Flow<Any>

    suspend fun getAppRules(appRuleId: String): SmartAppRule?

    suspend fun getTodaySmartScreenRule(): SmartScreenDayEntity?

    suspend fun getSmartScreenEnabled(): SmartScreenEntity?

    suspend fun getTodayScheduleRule(): List<TodayScheduleRuleDetail>?

    suspend fun getAppRuleId(packageId: String): String?

    suspend fun removeAll()

    suspend fun getCurrentDaySmartScreenRule(): SmartScreenRule?

    suspend fun isInAnyActiveSchedule(): Boolean

    suspend fun currentDaySmartScreenEnabled(): Boolean

    suspend fun getTodaySmartScreenLimitation(): SmartScreenCurrentDayLimitation?

    suspend fun findNextAvailableScheduleStartTime(): String?
}
