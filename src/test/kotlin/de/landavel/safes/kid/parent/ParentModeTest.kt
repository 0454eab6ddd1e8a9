package de.landavel.safes.kid.parent

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.home.pairAndOpenHome
import de.landavel.safes.kid.pairableState
import de.landavel.safes.kid.presentation.ui.MainActivity
import de.landavel.safes.kid.screenTexts
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.tapIcon
import de.landavel.safes.kid.tapInDialog
import de.landavel.safes.kid.type
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.ParentProfile
import standin.server.StandInServer

/**
 * The PIN check and parent mode from home after a fresh install, against the server stand-in:
 * onboarding, POST verify-pincode, the protection switch and uninstall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParentModeTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val state = pairableState().apply {
        parent = ParentProfile(fullName = "Alex")
        parentPinCode = Pin
    }
    private val server = StandInServer.start(state)

    @After
    fun stop() {
        runCatching { server.stop() }
    }

    @Test
    fun theParentsPinLeadsToParentModeAndAWrongOneIsRejected() {
        val activity = toPinEntry()

        activity.type("111111")
        settle()
        assertEquals("111111", server.awaitReport("verify-pincode")!!.json!!.asJsonObject["pincode"].asString)
        assertFalse("the rejected PIN is cleared", "111111" in activity.screenTexts())
        assertTrue("still asks for the PIN", "Enter the parent PIN" in activity.screenTexts())

        activity.type(Pin)
        activity.waitFor("Permission status")
        activity.waitFor("Alex")
        activity.waitFor("Grant location permission")
    }

    @Test
    fun aLocationRequestThatComesBackEmptyLeavesTheDashboardShown() {
        val home = pairAndOpenHome()
        val activity = toParentMode(home)
        // Location is turned off in the phone's settings; back in the app the row offers to grant it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        home.pause().resume()
        activity.waitFor("Grant permission")
        activity.tap("Grant permission")
        // An interrupted request answers with no permissions and no results.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        settle()
        assertTrue("Permission status" in activity.screenTexts())
    }

    @Test
    fun aPinCheckWithoutTheServerShowsTheNetworkError() {
        val activity = toPinEntry()
        server.stop()
        activity.type(Pin)
        activity.waitFor("Network error")
    }

    @Test
    fun theProtectionSwitchSendsAndStoresTheState() {
        val activity = toParentMode()
        activity.waitFor("Protected")

        activity.tapIcon(1)
        activity.waitFor("Unprotected")
        assertNotNull(server.awaitReport("protection/ManuallyInactive"))
        assertEquals("ManuallyInactive", state.devices.single().protectionStatus)
        assertEquals(AppActiveState.ManuallyInactive, storedState())

        activity.tapIcon(1)
        activity.waitFor("Protected")
        assertNotNull(server.awaitReport("protection/Active"))
        assertEquals("Active", state.devices.single().protectionStatus)
        assertEquals(AppActiveState.Active, storedState())
    }

    @Test
    fun confirmingUninstallAsksTheSystemToDeleteTheApp() {
        val activity = toParentMode()
        activity.tap("Uninstall")
        activity.waitFor("Cancel")
        activity.tapInDialog("Uninstall")

        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (started?.action != Intent.ACTION_DELETE && System.currentTimeMillis() < end) {
            settle(100)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_DELETE, started?.action)
        assertEquals(Uri.parse("package:${app.packageName}"), started?.data)
        assertEquals(AppActiveState.Inactive, storedState())
    }

    /** Home → the settings icon → the PIN check's first-visit onboarding → the PIN entry. */
    private fun toPinEntry(home: ActivityController<MainActivity> = pairAndOpenHome()): MainActivity {
        val activity = home.get()
        activity.waitFor("Welcome Noa")
        activity.tapIcon(1)
        activity.waitFor("Enter the parent PIN to continue")
        activity.tap("Continue")
        activity.waitFor("Enter the parent PIN")
        return activity
    }

    private fun toParentMode(home: ActivityController<MainActivity> = pairAndOpenHome()): MainActivity = toPinEntry(home).apply {
        type(Pin)
        waitFor("Permission status")
    }

    private fun storedState() = runBlocking { app.coreInteractor.activeState(Unit).first() }

    private companion object {
        const val Pin = "135790"
    }
}
