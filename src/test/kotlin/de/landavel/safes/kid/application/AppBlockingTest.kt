package de.landavel.safes.kid.application

import android.app.Application
import android.content.Intent
import android.net.Uri
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerActivity
import de.landavel.safes.kid.await
import de.landavel.safes.kid.screenTexts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.ExtraTime
import standin.server.Schedule
import standin.server.ScheduleDay
import standin.server.ScheduleTime
import standin.server.ScreenTime
import standin.server.ScreenTimeDay
import standin.server.SmartApp
import standin.server.SmartAppDay
import standin.server.SmartAppRule
import standin.server.SmartScreenRule
import standin.server.SocketEvents
import standin.server.StandInState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBlockingTest {
    private var env: BlockingEnv? = null

    private fun env(configure: StandInState.() -> Unit = {}) = BlockingEnv(configure).also { env = it }

    @After
    fun tearDown() {
        env?.close()
    }

    private val everyDay = (0..6).map { it.toString() }

    /** Screen time as the server sends it; [seconds] a day, off unless [enabled]. */
    private fun screenTime(seconds: Long = 0, enabled: Boolean = false, schedules: List<Schedule> = emptyList()) =
        SmartScreenRule("rule-1", ScreenTime(everyDay.map { ScreenTimeDay(it, seconds, true, ExtraTime()) }, enabled), schedules)

    private fun appRule(id: String, type: String, packageId: String, limit: String? = null) =
        SmartAppRule(id, type, listOf(SmartApp(packageId, packageId)), limit?.let { everyDay.map { day -> SmartAppDay(day, it, true) } })

    @Test
    fun rulesFromTheServerDecideWhichAppIsBlocked() {
        val e = env {
            smartScreenRule = screenTime()
            smartAppRules += appRule("r-social", "BLACK_LIST", "com.example.social")
            smartAppRules += appRule("r-game", "RULED", "com.example.game", limit = "0")
            smartAppRules += appRule("r-calc", "WHITE_LIST", "com.example.calc")
        }
        listOf("social", "game", "calc", "browser").forEach { e.install("com.example.$it", it.replaceFirstChar(Char::uppercase)) }
        e.protect()

        e.open("com.example.social")
        assertEquals("com.example.social" to ApplicationBlockReason.AlwaysBlocked, e.awaitBlock())

        // No time left for the game: blocked once its first second is used
        e.open("com.example.game")
        assertEquals("com.example.game" to ApplicationBlockReason.UsageLimit, e.awaitBlock())

        e.open("com.example.calc")
        e.open("com.example.browser")
        assertNull(e.awaitBlock(1500))

        // Instant block from the server's socket blocks the app in front, and every app but the
        // always-allowed one
        runBlocking { e.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(e.server.awaitSocketClient())
        e.server.setInstantBlock(true)
        assertEquals("com.example.browser" to ApplicationBlockReason.InstantBlock, e.awaitBlock())
        e.open("com.example.calc")
        assertNull(e.awaitBlock(1500))
        e.open("com.example.social")
        assertEquals("com.example.social" to ApplicationBlockReason.InstantBlock, e.awaitBlock())
    }

    @Test
    fun anAppInsideAnActiveScheduleIsBlocked() {
        val e = env {
            smartScreenRule = screenTime(schedules = listOf(
                Schedule("s-1", "Night", everyDay.map { ScheduleDay(it, true, listOf(ScheduleTime("00:00:00", "23:59:59"))) }, true)
            ))
        }
        e.install("com.example.browser", "Browser")
        e.protect()

        e.open("com.example.browser")
        assertEquals("com.example.browser" to ApplicationBlockReason.Schedule, e.awaitBlock())
    }

    @Test
    fun rulesChangedOnTheServerApplyToTheAppInFrontAfterUpdateRules() {
        val e = env { smartScreenRule = screenTime() }
        e.install("com.example.browser", "Browser")
        e.protect()
        e.open("com.example.browser")
        assertNull(e.awaitBlock(1500))

        e.state.smartAppRules += appRule("r-browser", "BLACK_LIST", "com.example.browser")
        runBlocking { e.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(e.server.awaitSocketClient())
        e.server.emitAndAwaitAck(SocketEvents.UPDATE_RULES)
        await("rules fetched again") {
            e.workManager.getWorkInfosForUniqueWork("FetchSmartAppRulesWorker").get().any { !it.state.isFinished }
        }
        e.runWork("FetchSmartAppRulesWorker")
        assertEquals("com.example.browser" to ApplicationBlockReason.AlwaysBlocked, e.awaitBlock())
    }

    @Test
    fun theBlockerShowsTheReason() {
        val e = env()
        e.install("com.example.social", "Social")
        val intent = Intent(e.context, ApplicationBlockerActivity::class.java)
            .putExtra(ApplicationBlockerActivity.ExtraPackageIdKey, "com.example.social")
            .putExtra(ApplicationBlockerActivity.ExtraBlockReasonKey, ApplicationBlockReason.AlwaysBlocked.name)
        val activity = Robolectric.buildActivity(ApplicationBlockerActivity::class.java, intent).setup().get()

        assertTrue(activity.screenTexts().toString(), "Social is always blocked by your parent." in activity.screenTexts())
    }

    @Test
    fun installingAndRemovingAnAppReachesTheServer() {
        val e = env { smartScreenRule = screenTime() }
        e.protect()
        val device = e.state.devices.single()

        e.install("com.example.new", "New")
        e.packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.new")
        e.runWork("SendInstalledApplicationWorker")
        assertTrue("com.example.new" in device.installedApps)

        // An update: the system's replaced broadcast carries EXTRA_REPLACING.
        e.install("com.example.new", "New Plus")
        e.context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.new")).putExtra(Intent.EXTRA_REPLACING, true))
        await("update queued") { e.workManager.getWorkInfosForUniqueWork("SendInstalledApplicationWorker").get().any { !it.state.isFinished } }
        e.runWork("SendInstalledApplicationWorker")
        assertEquals("New Plus", device.installedApps["com.example.new"]!!.asJsonObject["name"].asString)

        e.packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.new")
        e.runWork("SendUnInstalledApplicationWorker")
        assertFalse("com.example.new" in device.installedApps)
    }

    @Test
    fun usageFromForegroundEventsAddsUpOnHome() {
        val e = env { smartScreenRule = screenTime() }
        e.install("com.example.a", "Reader")
        e.install("com.example.b", "Painter")
        e.protect()

        e.open("com.example.a")
        Thread.sleep(1_200)
        e.open("com.example.b")
        Thread.sleep(2_200)
        e.open(e.context.packageName)

        val mostUsed = runBlocking { e.app.applicationInteractor.getMostUsedApps(Unit).first() }
        assertEquals(listOf("Painter" to 2L, "Reader" to 1L), mostUsed.map { it.applicationName to it.duration })
        val week = runBlocking { e.app.applicationInteractor.getWeekWeekScreenUsage(Unit).first() }
        assertEquals(7, week.size)
        assertEquals(3, week.last().totalUsage)
        assertEquals(3, week.sumOf { it.totalUsage })
    }
}
