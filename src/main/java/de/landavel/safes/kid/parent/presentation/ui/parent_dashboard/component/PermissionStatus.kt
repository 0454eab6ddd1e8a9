/*
 * Renders the parent dashboard's permission status section: a heading with a count of missing
 * permissions, one row per permission, and a single combined row for foreground and background
 * location. Clicking a row either starts a runtime permission request through Accompanist
 * permission states or activity-result launchers, or opens a system settings page through one
 * shared `StartActivityForResult` launcher. Every grant path ends in `checkPermissions()`, so the
 * caller refreshes the `permissions` list this composable draws. Accompanist-based grants also
 * report the type through `grantPermission`. The caller owns two flags, which the location
 * launchers raise through callbacks, that switch the combined location row from the permission
 * dialog to the app details page. Foreground location is requested before background location is
 * offered.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.parent.R
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * Must be hosted in an `Activity`, because `LocalContext` is cast to one for rationale checks.
 * `adminClass` is the receiver component passed to the device admin screen.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionStats(
    permissions: List<PermissionStatusItemData>,
    adminClass: Class<*>,
    checkPermissions: () -> Unit,
    grantPermission: (PermissionType) -> Unit,
    setNeedsToOpenBgLocationAppSettings: () -> Unit,
    needToOpenLocationAppSettings: Boolean,
    needToOpenBgLocationAppSetting: Boolean,
    setNeedsToOpenLocationAppSettings: () -> Unit

) {
    val context = LocalContext.current
    // region SETUP PERMISSION(s) ON/OFF LISTENERs

    val activity = context as Activity

    // Shared by all settings-page helpers. Both OK and CANCELED trigger a re-check, so leaving a
    // settings page either way refreshes the list; any other result code is ignored.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
            // Re-check the permission state after returning from a settings page
            checkPermissions()
        }
    }

    // The foreground location pair is used by the combined row's launcher and by
    // `permissionsState`.
    val permissionsToRequest = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Below Android Q background location is not a separate runtime permission, so the state is
    // null. The later `isGranted` lookup then yields null and no background request is launched.
    val backgroundLocationPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rememberPermissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else null

    // Remembered across recompositions and written only by the launcher callbacks below.
    val isLocationPermissionGranted = remember { mutableStateOf(false) }
    val isBackgroundLocationPermissionGranted = remember { mutableStateOf(false) }
// endregion SETUP PERMISSION(s) ON/OFF LISTENERs

    // region LOCATION PERMISSION
    val requestLocationPermissionResult = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        isLocationPermissionGranted.value =
            permissions.values.fold(permissions.isNotEmpty()) { acc, isPermissionGranted ->
                acc && isPermissionGranted
            }
        // The fold starts from `isNotEmpty()`, so an empty result map, as from a dismissed
        // request, counts as not granted. For example, fine=false and coarse=true folds to false.
        if (isLocationPermissionGranted.value) {
            checkPermissions()
        }

        // After a denial, a false rationale answer means the system will not show the dialog again
        // for this permission.
        val isDeniedForever = !activity.shouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The settings flag is raised only once, while still unset. From then on, clicking the
        // combined row opens the app details page instead of the dialog.
        if (isDeniedForever && !isLocationPermissionGranted.value) {
            if (!needToOpenLocationAppSettings) {
                setNeedsToOpenLocationAppSettings()
            }
        }

    }
    // Requests the same foreground pair through Accompanist. Only when no entry is false does it
    // refresh and report a Location grant.
    val permissionsState = rememberMultiplePermissionsState(permissions = permissionsToRequest) {
        if (!it.containsValue(false)) {
            checkPermissions()
            grantPermission(PermissionType.Location)
        }
    }
    // endregion LOCATION PERMISSION

    // region BG-LOCATION PERMISSION
    val requestPermissionResult = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        isBackgroundLocationPermissionGranted.value = isGranted
        // A background grant only triggers a re-check; unlike the Accompanist paths,
        // `grantPermission` is not called here.
        if (isBackgroundLocationPermissionGranted.value) {
            checkPermissions()
        } else {
            // Fine location's rationale answer is consulted here as well as background's, to
            // decide whether the dialog can still appear.
            val isDeniedForeverFine = !activity.shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Below Q the background rationale counts as false, so only the fine-location check
            // decides.
            val shouldShowBgLocationRationale =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                } else {
                    false
                }
            // Both rationales are unavailable, so further dialogs will not show; the caller is
            // told to switch the row to the app details page.
            if (isDeniedForeverFine && !shouldShowBgLocationRationale) {
                setNeedsToOpenBgLocationAppSettings()
            }
        }

    }
    // endregion BG-LOCATION PERMISSION

    // region SMS PERMISSION
    val smsPermissionsList = listOf(
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_SMS
    )

    // SMS needs both receive and read access before the Sms type is reported as granted.
    val resSmsPermissions = rememberMultiplePermissionsState(
        permissions = smsPermissionsList,
    ) {
        // A single false value, for example RECEIVE_SMS granted but READ_SMS denied, skips the
        // refresh and the grant callback.
        if (!it.containsValue(false)) {
            // If all permission granted
            checkPermissions()
            grantPermission(PermissionType.Sms)
        }
    }
    // endregion SMS PERMISSION

    // region CONTACTS PERMISSION
    val contactsPermissionState = rememberPermissionState(permission = Manifest.permission.READ_CONTACTS) {
        // The callback receives a single Boolean because only one permission is requested.
        if (it) {
            // If all permission granted
            checkPermissions()
            grantPermission(PermissionType.Contact)
        }
    }
    // endregion CONTACTS PERMISSION

    // region PHONE PERMISSION
    val phonePermissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        // `ANSWER_PHONE_CALLS` exists only from Android O, so the request grows from two to three
        // permissions on those versions.
        listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.ANSWER_PHONE_CALLS
        )
    }else{
       listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG
        )
    }
    val resPhonePermissions = rememberMultiplePermissionsState(
        permissions = phonePermissions,
    ) {
        // Phone is reported only when every permission in the version-specific list is granted.
        if (!it.containsValue(false)) {
            // If all permission granted
            checkPermissions()
            grantPermission(PermissionType.Phone)
        }
    }
    // endregion PHONE PERMISSION


    AppColor { colors ->
        Column(Modifier.fillMaxWidth()) {
            // region PERMISSION STATUS heading
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp, top = 24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The heading is always shown; the count text next to it appears only when
                // something is missing.
                Text(
                    text = stringResource(id = R.string.permission_status),
                    modifier = Modifier.wrapContentSize(),

                    color = colors.gray5,
                    style = Typography.h4,
                    textAlign = TextAlign.Start,
                )

                // Calculate the number of not granted permissions
                val notGrantedCount = permissions.count { !it.granted }
                // Zero missing permissions hides the count text entirely.
                if (notGrantedCount != 0) {
                    // The plural resource is chosen by hand. For example, 1 uses the singular
                    // string formatted with 1, and 3 uses the plural string formatted with 3. The
                    // `weight` lets the count take the remaining row width.
                    Text(
                        text = " (${
                            stringResource(
                                if (notGrantedCount > 1) R.string.not_Granted_permissions_count else R.string.not_Granted_permission_count,
                                notGrantedCount
                            )
                        })",
                        modifier = Modifier.weight(1f),
                        color = colors.secondary7,
                        textAlign = TextAlign.Start,
                        style = Typography.h6,
                    )
                }

            }
            // endregion PERMISSION STATUS heading

            // region PERMISSION STATUS LIST
            permissions.filter {
                // The two location entries are left out here and drawn as the one combined row
                // further down.
                it.type != PermissionType.Location && it.type != PermissionType.BackgroundLocation
            }.forEach {

                PermissionStatusItem(
                    data = it,
                    onClick = {
                        when (it.type) {
                            // Each type maps to its own request; the types handled below by the
                            // settings launcher re-check on return instead of calling
                            // `grantPermission`.
                            PermissionType.Phone -> {
                                resPhonePermissions.launchMultiplePermissionRequest()
                            }

                            PermissionType.Location -> {
                                permissionsState.launchMultiplePermissionRequest()
                            }

                            // Opens the system screen for activating `adminClass` as device admin.
                            PermissionType.DeviceAdmin -> {
                                showDeviceAdminPermissionPage(context, adminClass, launcher)
                            }

                            PermissionType.Accessibility -> {
                                showAccessibilityPermissionPage(launcher)
                            }

                            PermissionType.BatteryOptimization -> {
                                showBatteryOptimizationPermissionPage(context, launcher)
                            }

                            PermissionType.DisplayOverApps -> {
                                showDisplayOverAppsPermissionPage(context, launcher)
                            }

                            // No action is wired for this type here.
                            PermissionType.BackgroundLocation -> {
                            }

                            PermissionType.InstallUnknownApps -> {
                                showInstallUnknownAppsPermissionPage(context, launcher)
                            }

                            PermissionType.Sms -> {
                                resSmsPermissions.launchMultiplePermissionRequest()
                            }

                            PermissionType.Contact -> {
                                contactsPermissionState.launchPermissionRequest()
                            }

                            // No action is wired for this type here either.
                            PermissionType.LocationProvider -> {
                            }

                        }
                    }
                )
            }

            // `firstOrNull` takes the first match, so any duplicate entry of either type is
            // ignored.
            val componsiteLocationPermission = listOf(
                permissions.firstOrNull { it.type == PermissionType.Location }, permissions.firstOrNull { it.type == PermissionType.BackgroundLocation }
            )
            componsiteLocationPermission.let {
                val location = it[0]
                val bgLocation = it[1]
                // If either location entry is missing from `permissions`, no combined row is
                // drawn.
                if (location != null && bgLocation != null) {
                    // Both entries are merged into one item so the UI shows one location row for
                    // the two grants.
                    val permissionsCompositeItemData =
                        PermissionStatusItemData.locationPermissionStatusItemData(
                            locationPermissionState = location,
                            bgLocationPermissionState = bgLocation
                        )
                    // A click handles foreground location first and background location only after
                    // that; when both are granted it does nothing.
                    PermissionStatusItem(
                        data = permissionsCompositeItemData,
                        onClick = {
                            if (!location.granted) {
                                // Once the caller's flag is set, the dialog is skipped in favour
                                // of the app details page, where the user can grant the permission
                                // by hand.
                                if (needToOpenLocationAppSettings) {
                                    showLocationPermissionPage(
                                        context = context,
                                        launcher = launcher
                                    )
                                } else {
                                    requestLocationPermissionResult.launch(
                                        permissionsToRequest.toTypedArray()
                                    )
                                }
                            } else if (!bgLocation.granted) {
                                // The background branch uses its own flag but opens the same app
                                // details page.
                                if (needToOpenBgLocationAppSetting) {
                                    showLocationPermissionPage(
                                        context = context,
                                        launcher = launcher
                                    )
                                } else {
                                    // Null below Q because `backgroundLocationPermission` is null
                                    // there.
                                    val backgroundLocationPermissionIsGranted =
                                        backgroundLocationPermission?.status?.isGranted
                                    launchBackgroundLocationPermission(
                                        backgroundLocationPermissionIsGranted = backgroundLocationPermissionIsGranted,
                                        backgroundPermissionLauncher = requestPermissionResult
                                    )
                                }
                            }
                        }
                    )
                }
            }


        }
    }


}

/**
 * Opens the global accessibility settings list; no package is targeted.
 */
private fun showAccessibilityPermissionPage(
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
    // `runCatching` discards any exception from `launch`, such as no activity handling the intent,
    // so the click simply does nothing.
    runCatching {
        launcher.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }
}

/**
 * Targets this app through a `package:` URI, which asks the system to exempt it from battery
 * optimization.
 */
private fun showBatteryOptimizationPermissionPage(
    context: Context,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
    runCatching {
        launcher.launch(
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                "package:${context.packageName}".toUri()
            )
        )
    }
}

/**
 * Builds the admin `ComponentName` from the application context and `adminClass`, then passes it
 * as the required extra.
 */
private fun showDeviceAdminPermissionPage(
    context: Context,
    adminClass: Class<*>,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
    runCatching {
        launcher.launch(Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
            putExtra(
                DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                ComponentName(
                    context.applicationContext,
                    adminClass
                )
            )
        })
    }
}

private fun showDisplayOverAppsPermissionPage(
    context: Context,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
    runCatching {
        launcher.launch(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                "package:${context.packageName}".toUri()
            )
        )
    }
}

/**
 * The intent is only built and launched on Android O and later.
 */
private fun showInstallUnknownAppsPermissionPage(
    context: Context,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
    runCatching {
        // On older versions nothing is launched, so the result callback never fires and no
        // re-check happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            launcher.launch(
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    "package:${context.packageName}".toUri()
                )
            )
        }
    }
}

/**
 * Accepts a nullable grant state so that callers below Q can pass null through.
 */
private fun launchBackgroundLocationPermission(
    backgroundLocationPermissionIsGranted: Boolean?,
    backgroundPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    runCatching {
        // Comparing with `== false` makes both null and true skip the request; only a known denial
        // launches it.
        if (backgroundLocationPermissionIsGranted == false) {
            // This inner version check repeats the guard, since the permission constant is only
            // valid from Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
    }
}

/**
 * Shared by both location branches of the combined row, since the app details page covers
 * foreground and background location.
 */
private fun showLocationPermissionPage(
    context: Context,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
    // Unlike the other helpers, a failed launch is printed instead of silently dropped.
    runCatching {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        ).apply {
            // No-history and exclude-from-recents keep the settings page out of the back stack and
            // the recents list once the user leaves it.
            addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY )
            addFlags( Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS )
        }

        launcher.launch(intent)
    }.onFailure { ex ->
        println("Failed to launch settings page: ${ex.message}")

    }

}
