package de.landavel.safes.kid.authentication

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.budiyev.android.codescanner.CodeScannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import de.landavel.safes.kid.App
import de.landavel.safes.kid.PairCode
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.pairByCode
import de.landavel.safes.kid.pairableState
import de.landavel.safes.kid.screenTexts
import de.landavel.safes.kid.storedPreferences
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.toPairCode
import de.landavel.safes.kid.type
import de.landavel.safes.kid.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/**
 * First run and pairing from MainActivity against the server stand-in: onboarding, terms, pairing
 * by code and by QR code, the paired confirmation and the choice of home or permissions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PairingTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val state = pairableState()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(state)
    }

    @After
    fun stop() {
        runCatching { server.stop() }
    }

    @Test
    fun aGoodPairCodePairsConfirmsAndLeadsToThePermissions() {
        val activity = launchMain().get()
        activity.pairByCode(PairCode)
        val device = state.devices.single()
        assertEquals("SETUP_NOT_COMPLETED", device.initializationStatus)
        assertTrue("the token is stored", device.token in storedPreferences())
        // The agent id sent is the device's stored one, so pairing again finds the same device.
        assertTrue("the agent id is stored", device.agentId!!.isNotEmpty() && device.agentId in storedPreferences())

        activity.tap("Continue")
        activity.waitFor("Turn on the accessibility service")
        assertTrue("paired_successfully_confirm_key" in storedPreferences())
    }

    @Test
    fun aScannedQrCodePairsTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = launchMain().get()
        activity.toPairCode()
        activity.tap("Scan the QR code instead")
        activity.waitFor("1. Open the Safes parent app on the parent phone")

        activity.window.decorView.find<CodeScannerView>().decodeFrame(qrImage(PairCode))
        activity.waitFor("Successfully paired")
        assertEquals(PairCode, state.devices.single().pairCode)
    }

    @Test
    fun pairCodeErrorsShowTheirMessages() {
        val activity = launchMain().get()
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


    private fun qrImage(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        return Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 300) for (y in 0 until 300) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private inline fun <reified T : View> View.find(): T =
        all().filterIsInstance<T>().firstOrNull() ?: error("no ${T::class.java.simpleName} shown")

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
