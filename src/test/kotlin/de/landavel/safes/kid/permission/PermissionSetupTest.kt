package de.landavel.safes.kid.permission

import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.PairCode
import de.landavel.safes.kid.allPermissionTypes
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.grant
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.online
import de.landavel.safes.kid.pairByCode
import de.landavel.safes.kid.pairableState
import de.landavel.safes.kid.service.AlwaysOnService
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/**
 * The end of setup from MainActivity: a device paired by code reaches the permission screen; once
 * the phone reports every permission granted and the screen comes back to the front, protection
 * turns Active, SETUP_COMPLETED reaches the server and the all-set page shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionSetupTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val state = pairableState()
    private val server = StandInServer.start(state)

    @After
    fun stop() = server.stop()

    @Test
    fun grantingEveryPermissionTurnsProtectionOnAndCompletesSetup() {
        val controller = launchMain()
        val activity = controller.get()
        activity.pairByCode(PairCode); activity.tap("Continue")
        activity.waitFor("Turn on the accessibility service")

        allPermissionTypes.forEach { app.grant(it) }
        controller.pause().resume()
        activity.waitFor(app.getString(R.string.all_set_title))
        val device = state.devices.single()
        val end = System.currentTimeMillis() + 15_000
        while (device.initializationStatus != "SETUP_COMPLETED" && System.currentTimeMillis() < end) {
            online()
            settle(200)
        }
        assertEquals("Active", device.protectionStatus)
        assertEquals("SETUP_COMPLETED", device.initializationStatus)
        assertEquals(AppActiveState.Active, runBlocking { app.coreInteractor.getActiveState(Unit) })
        val services = generateSequence { shadowOf(app).nextStartedService?.component?.className }.toList()
        assertTrue("the always-on service runs: $services", AlwaysOnService::class.java.name in services)
    }
}
