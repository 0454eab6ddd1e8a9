package de.landavel.safes.kid.permission

import android.app.Activity
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.allPermissionTypes
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.grant
import de.landavel.safes.kid.locationOff
import de.landavel.safes.kid.permission.R
import de.landavel.safes.kid.permission.device.manager.DeviceAdminManagerImpl
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.presentation.ui.PermissionScreen
import de.landavel.safes.kid.permission.presentation.ui.PermissionViewModel
import de.landavel.safes.kid.permission.presentation.ui.component.MandatoryPermissionDeniedDialog
import de.landavel.safes.kid.permission.presentation.ui.component.OptionalPermissionDeniedDialog
import de.landavel.safes.kid.screenTexts
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.storeToken
import de.landavel.safes.kid.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.PairedDevice
import standin.server.StandInServer
import standin.server.StandInState

/**
 * The permission screen with the app's own view model, interactors and server client (from the
 * App's component), hosted as PermissionNavContent hosts it: denials open the mandatory or
 * optional dialog, and the optional dialog's skip sends the universal skip event.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val device = PairedDevice("device-1", "device-token", "000000", null, "android", "test")
    private val server = StandInServer.start(StandInState().apply { devices += device })
    private val events = UniversalEventHandler()

    @After
    fun tearDown() = server.stop()

    private fun show(showAll: Boolean, missing: Set<PermissionType>): Pair<Activity, PermissionViewModel> {
        app.storeToken(device.token)
        app.locationOff()
        allPermissionTypes.filter { it !in missing }.forEach { app.grant(it) }
        val viewModel = PermissionViewModel(app.permissionInteractor, app.coreInteractor, events, DeviceAdminManagerImpl(app))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            var mandatory by remember { mutableStateOf<PermissionType?>(null) }
            var optional by remember { mutableStateOf<PermissionType?>(null) }
            PermissionScreen(
                onMandatoryPermissionDenied = { mandatory = it },
                onOptionalPermissionDenied = { optional = it },
                onForegroundPermissionRational = {},
                showAllPermissions = showAll,
                onNavigation = {},
                viewModel = viewModel,
            )
            mandatory?.let { MandatoryPermissionDeniedDialog(type = it, dismiss = { mandatory = null }, finish = {}) }
            optional?.let {
                OptionalPermissionDeniedDialog(type = it, dismiss = { optional = null }, skipPermission = {
                    events.sendEvent("skip_permission")
                    optional = null
                })
            }
        }
        settle()
        return activity to viewModel
    }


    @Test
    fun showingAllPermissionsAlsoListsTheOptionalOnes() {
        val (_, viewModel) = show(showAll = true, missing = setOf(PermissionType.LocationProvider, PermissionType.Sms, PermissionType.Contact))
        assertEquals(
            listOf(PermissionType.LocationProvider, PermissionType.Sms, PermissionType.Contact),
            viewModel.requirePermissions.map { it.type },
        )
    }

    @Test
    fun denyingAMandatoryPermissionShowsItsDialog() {
        val (activity, _) = show(showAll = false, missing = setOf(PermissionType.DeviceAdmin))
        activity.tap(app.getString(R.string.deny))
        val texts = activity.screenTexts()
        assertTrue(texts.toString(), app.getString(R.string.device_admin_permission_denied_description) in texts)
        assertTrue(texts.toString(), app.getString(R.string.exit_app) in texts)
    }

    @Test
    fun skippingAnOptionalPermissionLeavesItOut() {
        val (activity, viewModel) = show(showAll = true, missing = setOf(PermissionType.Sms, PermissionType.Contact))
        activity.tap("Deny")
        assertTrue(app.getString(R.string.permission_sms_denied_description) in activity.screenTexts())
        activity.tap(app.getString(R.string.skip))
        settle()
        assertEquals(listOf(PermissionType.Contact), viewModel.requirePermissions.map { it.type })
    }
}
