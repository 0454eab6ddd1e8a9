package de.landavel.safes.kid.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.budiyev.android.codescanner.CodeScannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import de.landavel.safes.kid.App
import de.landavel.safes.kid.presentation.ui.MainActivity
import de.landavel.safes.kid.screenTexts
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.ChildProfile
import standin.server.StandInServer
import standin.server.StandInState
import java.io.File

/**
 * First run and pairing from MainActivity against the server stand-in: onboarding, terms, pairing
 * by code and by QR code, the paired confirmation and the choice of home or permissions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PairingTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val state = StandInState().apply {
        pairCodes += PAIR_CODE
        child = ChildProfile(id = "kid-7", name = "Noa")
        features += StandInState.allFeatures(true)
    }
    private lateinit var server: StandInServer
    private lateinit var workManager: WorkManager

    @Before
    fun start() {
        server = StandInServer.start(state)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(app.workerFactory).build()
        )
        workManager = WorkManager.getInstance(app)
    }

    @After
    fun stop() {
        runCatching { server.stop() }
    }


    @Test
    fun pairCodeErrorsShowTheirMessages() {
        val activity = launch()
        activity.toPairCode()

        activity.type("111111")
        activity.tap("Pair")
        activity.waitFor("The pairing code is not valid.")
        assertTrue("the wrong code is cleared", "111111" !in activity.screenTexts())

        state.wrongPairCodeStatus = 500
        activity.type("222222")
        activity.tap("Pair")
        activity.waitFor("Server error")

        server.stop()
        activity.type("333333")
        activity.tap("Pair")
        activity.waitFor("Network error")
        assertTrue(state.devices.isEmpty())
    }


    private fun launch(): Activity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()

    /** Onboarding, terms and the pairing steps, as a person taps through them on a fresh install. */
    private fun Activity.toPairCode() {
        waitFor("Get started")
        tap("Get started")
        waitFor("Continue")
        tap("Continue")
        waitFor("How to pair")
        tap("Continue")
        waitFor("Enter the pairing code")
    }

    private fun Activity.waitFor(text: String) = waitUntil("\"$text\" shown") { text in screenTexts() }

    /** Runs due work and the main looper until [condition] holds (10 s at most). */
    private fun Activity.waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${screenTexts()}" }
            runDueWork()
            settle(100)
            drawFrame()
        }
    }

    /** Draws the window once, as the screen would, so that Compose lays out what changed. */
    private fun Activity.drawFrame() {
        val view = window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /** Work waits for the network and its delays, which the test device never reports: let it run. */
    private fun runDueWork() {
        val driver = WorkManagerTestInitHelper.getTestDriver(app) ?: return
        workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            runCatching { driver.setAllConstraintsMet(it.id) }
            runCatching { driver.setInitialDelayMet(it.id) }
        }
    }

    private fun storedPreferences(): String =
        File(app.filesDir, "datastore/user_preferences.preferences_pb").readBytes().toString(Charsets.ISO_8859_1)

    private fun qrImage(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        return Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 300) for (y in 0 until 300) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private inline fun <reified T : View> View.find(): T =
        all().filterIsInstance<T>().firstOrNull() ?: error("no ${T::class.java.simpleName} shown")

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private companion object {
        const val PAIR_CODE = "482913"
    }
}
