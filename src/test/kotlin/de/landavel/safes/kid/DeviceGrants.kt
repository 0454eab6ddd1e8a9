package de.landavel.safes.kid

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.location.LocationManager
import android.os.PowerManager
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.kid.accessibility.service.SafesAccessibilityService
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.permission.domain.model.PermissionType
import kotlinx.coroutines.runBlocking
import landavel.ipc.admin.device.receiver.AdminReceiver
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

/** What the phone's settings would report once the user granted [type] (Robolectric's shadows). */
fun Application.grant(type: PermissionType) {
    when (type) {
        PermissionType.Accessibility -> {
            val info = AccessibilityServiceInfo()
            ReflectionHelpers.setField(info, "mResolveInfo", ResolveInfo().apply {
                serviceInfo = ServiceInfo().apply {
                    packageName = this@grant.packageName
                    name = SafesAccessibilityService::class.java.name
                }
            })
            shadowOf(getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(info))
        }
        PermissionType.BatteryOptimization ->
            shadowOf(getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(packageName, true)
        PermissionType.DisplayOverApps -> ShadowSettings.setCanDrawOverlays(true)
        PermissionType.DeviceAdmin ->
            shadowOf(getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(this, AdminReceiver::class.java))
        PermissionType.InstallUnknownApps -> shadowOf(packageManager).setCanRequestPackageInstalls(true)
        PermissionType.LocationProvider ->
            shadowOf(getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        PermissionType.Location ->
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PermissionType.BackgroundLocation -> shadowOf(this).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        PermissionType.Phone -> shadowOf(this).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS
        )
        PermissionType.Sms -> shadowOf(this).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
        PermissionType.Contact -> shadowOf(this).grantPermissions(Manifest.permission.READ_CONTACTS)
    }
}

/** Every permission type the screen knows. */
val allPermissionTypes = listOf(
    PermissionType.Accessibility, PermissionType.BatteryOptimization, PermissionType.DisplayOverApps,
    PermissionType.DeviceAdmin, PermissionType.InstallUnknownApps, PermissionType.LocationProvider,
    PermissionType.Location, PermissionType.BackgroundLocation, PermissionType.Phone, PermissionType.Sms,
    PermissionType.Contact,
)

/** The location providers start off, as on a phone with location turned off. */
fun Application.locationOff() {
    val shadow = shadowOf(getSystemService(LocationManager::class.java))
    shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
    shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
}

/** Stores the paired device's token where the app's credential repository reads it. */
fun App.storeToken(token: String) = runBlocking {
    provided<DataStore<Preferences>>("DataStore", generatedComponent())
        .edit { it[CredentialRepository.userTokenPreferenceKey] = token }
}
