package de.landavel.safes.kid.permission.presentation.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.presentation.ui.component.PermissionPage

/**
 * Page for a single permission item. Allow and deny both switch on item.type, and any type without
 * a branch falls to else, which only prints an empty line.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionContentPermissionPageContent(
    private val item: PermissionItem,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val deviceAdminClass: Class<*>,
    private val needToOpenLocationAppSettings: Boolean,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val contactPermissionState: PermissionState,
    private val phonePermissionState: MultiplePermissionsState,
    private val smsPermissionsState: MultiplePermissionsState,
    private val onRequiredPermissionDeniedClick: (type: PermissionType) -> Unit,
    private val onShouldShowPermissionDeniedClick: (type: PermissionType) -> Unit,
    private val onOptionalPermissionDeniedClick: (type: PermissionType) -> Unit,
    private val locationPermissions: List<String>,
) : @Composable (SnackbarController) -> Unit {
    @Composable
    override fun invoke(snackbarController: SnackbarController) {
        // Settings-page types go through the Intent launcher so their result comes back here.
        // Runtime types use the accompanist states or the location launcher.
        val onAllow = {
            when (item.type) {
                PermissionType.Accessibility -> showAccessibilityPermissionPage(launcher)
                PermissionType.BatteryOptimization -> showBatteryOptimizationPermissionPage(
                    context,
                    launcher
                )

                PermissionType.DeviceAdmin -> showDeviceAdminPermissionPage(
                    context,
                    deviceAdminClass,
                    launcher
                )

                PermissionType.DisplayOverApps -> showDisplayOverAppsPermissionPage(
                    context,
                    launcher
                )

                // If location has to be changed in app settings, the settings page opens in place
                // of a new runtime request.
                PermissionType.Location -> if (needToOpenLocationAppSettings) {
                    showLocationPermissionPage(context, launcher)
                } else {
                    // All entries of locationPermissions are requested in one call, and the result
                    // arrives as a map.
                    locationPermissionLauncher.launch(
                        locationPermissions.toTypedArray()
                    )
                }

                PermissionType.InstallUnknownApps -> showInstallUnknownAppsPermissionPage(
                    context,
                    launcher
                )

                // Contact is one permission, while Phone and Sms each request several at once.
                PermissionType.Contact -> contactPermissionState.launchPermissionRequest()
                PermissionType.Phone -> phonePermissionState.launchMultiplePermissionRequest()
                PermissionType.Sms -> smsPermissionsState.launchMultiplePermissionRequest()
                PermissionType.LocationProvider -> showLocationProviderPage(launcher)
                else -> println()
            }
        }
        // Denial is sorted into required types, BackgroundLocation on the should-show path, and
        // optional types. Each callback receives the same type it matched.
        val onDenied = {
            when (item.type) {
                PermissionType.Accessibility -> onRequiredPermissionDeniedClick(PermissionType.Accessibility)
                PermissionType.BatteryOptimization -> onRequiredPermissionDeniedClick(PermissionType.BatteryOptimization)
                PermissionType.DeviceAdmin -> onRequiredPermissionDeniedClick(PermissionType.DeviceAdmin)
                PermissionType.DisplayOverApps -> onRequiredPermissionDeniedClick(PermissionType.DisplayOverApps)
                PermissionType.InstallUnknownApps -> onRequiredPermissionDeniedClick(PermissionType.InstallUnknownApps)
                PermissionType.Location -> onRequiredPermissionDeniedClick(PermissionType.Location)
                PermissionType.BackgroundLocation -> onShouldShowPermissionDeniedClick(PermissionType.BackgroundLocation)
                PermissionType.Contact -> onOptionalPermissionDeniedClick(PermissionType.Contact)
                PermissionType.Phone -> onOptionalPermissionDeniedClick(PermissionType.Phone)
                PermissionType.Sms -> onOptionalPermissionDeniedClick(PermissionType.Sms)
                PermissionType.LocationProvider -> onOptionalPermissionDeniedClick(PermissionType.LocationProvider)
                else -> println()
            }
        }
        PermissionPage(
            permission = item,
            onItemAcceptClicked = onAllow,
            onItemDenyClicked = onDenied,
        )
    }
}
