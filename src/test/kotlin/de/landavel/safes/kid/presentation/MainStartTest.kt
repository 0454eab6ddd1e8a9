package de.landavel.safes.kid.presentation

import android.content.Intent
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.presentation.ui.MainActivity
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.check
import de.landavel.safes.kid.idle
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateActivity
import org.robolectric.Shadows.shadowOf
import standin.server.AppRelease
import standin.server.StandInServer
import standin.server.StandInState

/**
 * The app starts through App's real component; each time MainActivity starts again, Main picks
 * the start destination from what the earlier steps stored (onboarding, terms, pairing).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainStartTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(StandInState.example())
    }

    @After
    fun stopServer() = server.stop()

    private fun launch(): MainActivity =
        launchMain().get().also { settle(2000) }

    @Test
    fun eachStartDestinationFollowsTheStoredFlags() {
        launch().apply { waitFor("Welcome to Safes Kids"); tap("Get started"); settle() }
        launch().apply { waitFor("I agree to the Privacy Policy"); check(); tap("Continue"); settle() }
        launch().apply { waitFor("How to pair") }
    }

    @Test
    fun aForcedNewerVersionLeadsToTheForceUpdateScreen() {
        server.withState {
            files["update.apk"] = ByteArray(1024) { it.toByte() }
            appRelease = AppRelease("99.0.0", forceUpdate = true, apkFile = "update.apk")
        }
        val activity = launch()
        val end = System.currentTimeMillis() + 15_000
        val started = mutableListOf<Intent>()
        val forced = { started.any { it.component?.className == ForceUpdateActivity::class.java.name } }
        while (!forced() && System.currentTimeMillis() < end) {
            settle(200)
            shadowOf(activity).nextStartedActivity?.let { started += it }
        }
        assertTrue("started: $started", forced())
    }

    @Test
    fun theBringToTopBroadcastReordersMainActivityToTheFront() {
        val app = launch().application
        while (shadowOf(app).nextStartedActivity != null) Unit
        app.sendBroadcast(Intent("de.stern.safes.kid.bring-to-top"))
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
    }
}
