package de.landavel.safes.kid.watchdog

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.accessibility.service.SafesAccessibilityService
import de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerActivity
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.storeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.PairedDevice
import standin.server.StandInServer
import standin.server.StandInState

/**
 * Settings protection as the app joins it: protection is switched through the core interactor
 * (server + stored state, which App turns into EnableCore/DisableCore and so the watchdog), and the
 * system hands the accessibility service the settings window; a block starts the blocker page.
 */
@RunWith(RobolectricTestRunner::class)
class AppSettingWatchdogTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val device = PairedDevice("device-1", "device-token", "000000", null, "android", "test")
    private val server = StandInServer.start(StandInState().apply { devices += device })
    private lateinit var service: SafesAccessibilityService
    private val appLabel get() = app.applicationInfo.loadLabel(app.packageManager).toString()

    @Before
    fun setUp() {
        app.storeToken(device.token)
        service = Robolectric.buildService(SafesAccessibilityService::class.java).create().get()
    }

    @After
    fun tearDown() = server.stop()

    private fun protection(state: AppActiveState) {
        app.coreInteractor.changeAppActiveState(state)
        settle(3000)
        shadowOf(app).clearNextStartedActivities()
    }

    /** The system shows a window of [packageName] holding [text] and tells the service. */
    private fun window(packageName: String, text: String) {
        val root = AccessibilityNodeInfo.obtain().apply { this.packageName = packageName }
        val title = AccessibilityNodeInfo.obtain().apply {
            this.packageName = packageName
            this.text = text
        }
        shadowOf(root).addChild(title)
        shadowOf(service).setRootInActiveWindow(root)
        service.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            this.packageName = packageName
        })
        settle(500)
    }

    private fun blockedPackage(): String? = shadowOf(app).nextStartedActivity
        ?.takeIf { it.component?.className == ApplicationBlockerActivity::class.java.name }
        ?.getStringExtra(ApplicationBlockerActivity.ExtraPackageIdKey)

    @Test
    fun theAppsSettingsPageIsBlockedWhileProtectionIsOnAndNotWhileOff() {
        protection(AppActiveState.Active)
        assertEquals("Active", device.protectionStatus)
        window("com.android.settings", appLabel)
        assertEquals("com.android.settings", blockedPackage())

        protection(AppActiveState.ManuallyInactive)
        window("com.android.settings", appLabel)
        assertNull(blockedPackage())
    }

    @Test
    fun otherWindowsAreLeftAlone() {
        protection(AppActiveState.Active)
        window("com.android.settings", "Wi-Fi")
        assertNull(blockedPackage())
        window("com.example.notes", appLabel)
        assertNull(blockedPackage())
    }
}
