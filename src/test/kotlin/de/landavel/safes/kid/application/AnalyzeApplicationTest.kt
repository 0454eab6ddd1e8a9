package de.landavel.safes.kid.application

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.application.data.local.entity.ApplicationDayUsageHistoryEntity
import de.landavel.safes.kid.application.data.local.entity.ApplicationTimeUsageHistoryEntity
import de.landavel.safes.kid.application.data.repository.ApplicationRepositoryImpl
import de.landavel.safes.kid.application.domain.model.ApplicationAnalyzeResult
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.application.domain.usecase.AnalyzeApplication
import de.landavel.safes.kid.application.util.ApplicationDateAndTimeUtil
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.child.domain.model.InstantBlockState
import de.landavel.safes.kid.data.local.AppCacheDatabase
import de.landavel.safes.kid.data.local.AppDatabase
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository
import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity
import de.landavel.safes.kid.smart_screen.data.repository.SmartScreenRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The decision order of AnalyzeApplication over the real repositories and Room tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyzeApplicationTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val appDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val cache = Room.inMemoryDatabaseBuilder(context, AppCacheDatabase::class.java).allowMainThreadQueries().build()
    private val workManager: WorkManager = WorkManagerTestInitHelper.initializeTestWorkManager(context).let { WorkManager.getInstance(context) }
    private var instantBlock: InstantBlockState = InstantBlockState.Inactive

    private val analyze = AnalyzeApplication(
        ApplicationRepositoryImpl(
            context, workManager, appDatabase.applicationDao(), cache.applicationDayUsageHistoryDao(),
            cache.applicationTimeUsageHistoryDao(), cache.smartAppDao()
        ),
        SmartScreenRepositoryImpl(cache.smartScreenDao(), cache.smartAppDao(), workManager, cache.scheduleDao(), object : AccessRepository {
            override suspend fun fetchAppAccess() = Unit
            override fun appAccess(): Flow<AppAccess> = flowOf(AppAccess.DefaultAppAccess)
            override suspend fun removeAllData() = Unit
        }),
        object : InstantBlockRepository {
            override fun initialize() = Unit
            override fun terminate() = Unit
            override suspend fun getInstantBlockStatus() = instantBlock
            override fun instantBlockStatus(): Flow<InstantBlockState> = emptyFlow()
        }
    )

    @After
    fun tearDown() {
        appDatabase.close()
        cache.close()
    }

    private fun result(packageId: String) = when (val r = runBlocking { analyze.execute(packageId) }) {
        is ApplicationAnalyzeResult.Blocked -> r.reason
        ApplicationAnalyzeResult.Unblocked -> null
    }

    private fun rule(packageId: String, type: String, ruleId: String? = null, limit: Int? = null) = runBlocking {
        cache.smartAppDao().insertSmartAppRule(SmartAppRuleEntity(packageId, type, ruleId))
        if (ruleId != null && limit != null) cache.smartAppDao().insertSmartAppRuleDays(
            (0..6).map { SmartAppRuleDayEntity("$ruleId-$it", ruleId, WeekDay.getWeekDay(it).name, limit, true) }
        )
    }

    /** [seconds] of today's usage of [packageId]. */
    private fun used(packageId: String, seconds: Int) = runBlocking {
        val day = ApplicationDayUsageHistoryEntity.create(
            WeekDay.getCurrentWeekDay(), ApplicationDateAndTimeUtil.getCurrentCompleteDateFormat(), 0L
        )
        val dayId = cache.applicationDayUsageHistoryDao().maybeInsert(day)
        cache.applicationDayUsageHistoryDao().appendDayDuration(dayId, seconds)
        cache.applicationTimeUsageHistoryDao().insert(
            ApplicationTimeUsageHistoryEntity.create(dayId, packageId, System.nanoTime(), 1L, seconds)
        )
    }

    private fun screenTime(seconds: Int) = runBlocking {
        cache.smartScreenDao().insertSmartScreen(SmartScreenEntity(enabled = true))
        cache.smartScreenDao().removeSmartScreenDay()
        cache.smartScreenDao().insertSmartScreenDays((0..6).map {
            SmartScreenDayEntity(day = WeekDay.getWeekDay(it).name, duration = seconds, enabled = true, extraDuration = 0, extraUsageDate = null)
        })
    }

    @Test
    fun alwaysAllowedAndOwnAppsBeatInstantBlockWhichBeatsAlwaysBlocked() {
        listOf("com.example.calc", "com.example.social", "com.example.browser").forEach { context.installLaunchable(it) }
        rule("com.example.calc", "WHITE_LIST")
        rule("com.example.social", "BLACK_LIST")
        instantBlock = InstantBlockState.Active

        assertEquals(null, result("com.example.calc"))
        assertEquals(null, result(context.packageName))
        assertEquals(ApplicationBlockReason.InstantBlock, result("com.example.social"))
        assertEquals(ApplicationBlockReason.InstantBlock, result("com.example.browser"))
        instantBlock = InstantBlockState.Inactive
        assertEquals(ApplicationBlockReason.AlwaysBlocked, result("com.example.social"))
        assertEquals(null, result("com.example.browser"))
    }

    @Test
    fun anAppIsBlockedOnlyPastItsOwnLimit() {
        listOf("com.example.game", "com.example.other").forEach { context.installLaunchable(it) }
        rule("com.example.game", "RULED", "r-game", limit = 60)
        rule("com.example.other", "RULED", "r-game")

        used("com.example.game", 30)
        used("com.example.other", 30)
        assertEquals(null, result("com.example.game"))
        used("com.example.other", 1)
        assertEquals(ApplicationBlockReason.UsageLimit, result("com.example.game"))
    }

    @Test
    fun theDailyScreenTimeBlocksEveryAppOnceUsedUp() {
        context.installLaunchable("com.example.browser")
        screenTime(100)
        used("com.example.browser", 100)
        assertEquals(null, result("com.example.browser"))
        used("com.example.browser", 1)
        assertEquals(ApplicationBlockReason.SmartScreen, result("com.example.browser"))

        screenTime(0)
        assertEquals(ApplicationBlockReason.InstantBlock, result("com.example.browser"))
    }
}
