/*
 * Reports which Android permissions and special device settings the kid app currently has, and
 * stores a few location-permission flags in a Preferences DataStore. Status checks run
 * synchronously against system services, and permissionState() gathers them into one ordered list.
 * Flags are written with suspending DataStore edits, or fire-and-forget for the
 * background-location flag. They are read back either once with firstOrNull() or as deduplicated
 * Flows. Setup progress goes to the backend in two ways: directly as a PATCH, or through a
 * WorkManager worker.
 */
package de.landavel.safes.kid.permission.data.repository

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.base.BuildConfig
import de.landavel.safes.kid.permission.data.remote.PermissionApi
import de.landavel.safes.kid.permission.data.remote.worker.SendSetupStateWorker
import de.landavel.safes.kid.permission.domain.model.PermissionState
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.domain.model.SetupState
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import de.landavel.safes.kid.permission.util.PermissionUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import landavel.ipc.admin.device.receiver.AdminReceiver

/**
 * Every dependency is injected, and context is the application context, so system-service lookups
 * do not hold a reference to an Activity.
 */
internal class PermissionRepositoryImpl @Inject constructor(
  private val client: HttpClient,
  @ApplicationContext private val context: Context,
  private val workManager: WorkManager,
  private val dataStore: DataStore<Preferences>,
) : PermissionRepository {

  /**
   * Keys are taken from the PermissionRepository companion, so other code using the same keys
   * reads and writes the same preference entries.
   */
  private val needsToOpenLocationAppSettingsKey = PermissionRepository.NeedsToOpenLocationAppSettingsKey
  private val needsToOpenBgLocationAppSettingsKey = PermissionRepository.NeedsToOpenBgLocationAppSettingsKey
  private val backgroundLocationPermissionDeniedKey = PermissionRepository.BackgroundLocationPermissionDeniedKey

  override fun isAccessibilityGranted(): Boolean {
    // The !! turns a missing AccessibilityManager into an immediate NullPointerException instead
    // of a false result.
    val accessibilityManager = context.getSystemService(AccessibilityManager::class.java)!!
    // FEEDBACK_ALL_MASK includes enabled services of every feedback type, so this app's service is
    // found whatever feedback type it declares.
    val enabledAccessibilityServices =
      accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

    // Granted means at least one enabled service belongs to this app's own package; services from
    // other packages are ignored.
    return enabledAccessibilityServices.any { it.resolveInfo.serviceInfo.packageName == context.packageName }
  }

  /**
   * Any Throwable, including a null system service hitting !!, is reported as "not admin" instead
   * of propagating.
   */
  override fun isDeviceAdmin(): Boolean = try {
    val devicePolicyManager = context.getSystemService(DevicePolicyManager::class.java)!!
    val componentName = ComponentName(context, AdminReceiver::class.java)

    devicePolicyManager.isAdminActive(componentName)
  } catch (_: Throwable) {
    false
  }

  /**
   * Failures are swallowed, so callers get no signal whether the admin was actually removed.
   */
  override fun removeDeviceAdmin() {
    try {
      val devicePolicyManager = context.getSystemService(DevicePolicyManager::class.java)!!
      val componentName = ComponentName(context, AdminReceiver::class.java)

      devicePolicyManager.removeActiveAdmin(componentName)
    } catch (_: Throwable) { }
  }

  override fun isDisplayOverAppsEnabled(): Boolean = Settings.canDrawOverlays(context)

  /**
   * Unlike isDeviceAdmin, this check is not wrapped in a try block, so a null PowerManager throws.
   */
  override fun isBatteryOptimizeExcluded(): Boolean {
    val manager =
      context.getSystemService(PowerManager::class.java)!!

    return manager.isIgnoringBatteryOptimizations(context.packageName)
  }

  override fun isForegroundLocationPermissionGranted(): Boolean =
    PermissionUtil.hasForegroundLocationPermission(context)

  override fun isLocationPermissionGranted(): Boolean =
    // Check background location only for Android Q or newer
    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && (
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
          context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        else true)
        )

  override fun isInstallUnknownAppsGranted(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.packageManager.canRequestPackageInstalls()
    } else {
      true
    }
  }

  /**
   * On O and newer ANSWER_PHONE_CALLS is also required, making three permissions. Below O only
   * READ_PHONE_STATE and READ_CALL_LOG are checked.
   */
  override fun isPhonePermissionGranted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
        Manifest.permission.READ_CALL_LOG,
      ) == PackageManager.PERMISSION_GRANTED) && context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
    } else {
      context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
        Manifest.permission.READ_CALL_LOG,
      ) == PackageManager.PERMISSION_GRANTED
    }

  override fun isSMSPermissionGranted(): Boolean =
    context.checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED &&
        context.checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED

  override fun isContactsPermissionGranted(): Boolean =
    context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

  /**
   * Only enqueues the upload through SendSetupStateWorker and returns at once; the network call
   * happens later under WorkManager.
   */
  override fun sendSetupState(state: SetupState) {
    SendSetupStateWorker.startWorker(state, workManager)
  }

  /**
   * Performs the PATCH inline and suspends until it is done; the state is sent as its enum name in
   * the path.
   */
  override suspend fun setSetupState(state: SetupState) {
    client.patch {
      url {
        path(PermissionApi.setupState(state = state.name))
        contentType(ContentType.Application.Json)
      }
    }.body<String>()
  }

  /**
   * Entry order is fixed by the add calls. A build with NonStoreApp false yields 7 entries; with
   * it true the list has 11, adding InstallUnknownApps, Phone, Sms and Contact.
   */
  override fun permissionState(): List<PermissionState> = buildList {
    add(PermissionState(PermissionType.Accessibility, isAccessibilityGranted()))
    add(PermissionState(PermissionType.BatteryOptimization, isBatteryOptimizeExcluded()))
    add(PermissionState(PermissionType.DisplayOverApps, isDisplayOverAppsEnabled()))
    add(PermissionState(PermissionType.DeviceAdmin, isDeviceAdmin()))

    if (BuildConfig.NonStoreApp) {
      add(PermissionState(PermissionType.InstallUnknownApps, isInstallUnknownAppsGranted()))
    }

    add(PermissionState(PermissionType.LocationProvider, isLocationProviderEnabled()))
    // The Location entry uses only the foreground check; background access is reported separately
    // in the next entry.
    add(PermissionState(PermissionType.Location, isForegroundLocationPermissionGranted()))

    add(
      PermissionState(
        PermissionType.BackgroundLocation,
        PermissionUtil.hasBackgroundLocationPermission(context),
      ),
    )

    if (BuildConfig.NonStoreApp) {
      add(PermissionState(PermissionType.Phone, isPhonePermissionGranted()))
      add(PermissionState(PermissionType.Sms, isSMSPermissionGranted()))
      add(PermissionState(PermissionType.Contact, isContactsPermissionGranted()))
    }
  }

  /**
   * These flags are only ever set to true in this class; nothing here resets them.
   */
  override suspend fun setNeedToOpenLocationAppSettings() {
    dataStore.edit { prefs ->
      prefs[needsToOpenLocationAppSettingsKey] = true
    }
  }

  override suspend fun setNeedToOpenBgLocationAppSettings() {
    dataStore.edit { prefs ->
      prefs[needsToOpenBgLocationAppSettingsKey] = true
    }
  }

  override fun setBackgroundLocationPermissionRequested() {
    // Runs on GlobalScope with Dispatchers.IO, so the caller returns before the write finishes.
    // The write is not cancelled with any caller's lifecycle.
    GlobalScope.launch(Dispatchers.IO) {
      try {
        println("Background location debug setBackgroundLocationPermissionRequested called")
        dataStore.edit { prefs ->
          prefs[backgroundLocationPermissionDeniedKey] = true
        }
      } catch (throwable: Throwable) {
        println("Background location debug setBackgroundLocationPermissionRequested failed due to $throwable")
      }
    }
  }

  /**
   * Reads the current preferences snapshot once; a missing key and an empty flow both give false.
   */
  override suspend fun getBackgroundLocationPermissionDenied() =
    dataStore.data.map { prefs -> prefs[backgroundLocationPermissionDeniedKey] ?: false }.firstOrNull() ?: false

  /**
   * distinctUntilChanged keeps edits to unrelated preference keys from re-emitting the same
   * Boolean to collectors.
   */
  override fun backgroundLocationPermissionDenied(): Flow<Boolean> = dataStore.data.map { prefs ->
    prefs[backgroundLocationPermissionDeniedKey] ?: false
  }.distinctUntilChanged()

  override fun backgroundLocationPermissionRequested(): Flow<Boolean> = dataStore.data.map { prefs ->
    prefs[backgroundLocationPermissionDeniedKey] ?: false
  }.distinctUntilChanged()

  override suspend fun getBackgroundLocationPermissionRequested() = dataStore.data.map { prefs ->
    prefs[backgroundLocationPermissionDeniedKey] ?: false
  }.firstOrNull() ?: false

  override suspend fun getNeedToOpenLocationAppSettings() = dataStore.data.map { prefs ->
    prefs[needsToOpenLocationAppSettingsKey] ?: false
  }.firstOrNull() ?: false

  override suspend fun getNeedToOpenBgLocationAppSettings() = dataStore.data.map { prefs ->
    prefs[needsToOpenBgLocationAppSettingsKey] ?: false
  }.firstOrNull() ?: false

  /**
   * Gives a BackgroundLocation state only while the stored denied flag is false. Once the flag is
   * true the result is null, regardless of the actual grant.
   */
  override suspend fun getBackgroundLocationPermissionState() = if (!getBackgroundLocationPermissionDenied()) {
    PermissionState(
      PermissionType.BackgroundLocation,
      PermissionUtil.hasBackgroundLocationPermission(context),
    )
  } else {
    null
  }

  /**
   * Enabled if either the GPS or the network provider is on. For example, with GPS off but network
   * location on, the result is true.
   */
  private fun isLocationProviderEnabled(): Boolean {
    val locationManager =
      context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return (
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        )
  }
}
