package de.landavel.safes.kid.permission.presentation.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.presentation.ui.component.BackgroundLocationPermissionPage

/**
 * Page for the background location step. It holds both launchers because allowing can go either to
 * the app settings page or to the runtime request.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionContentBackgroundLocationContent(
    private val item: PermissionItem,
    private val needToOpenBgLocationAppSetting: Boolean,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val bgLocationPermissionState: PermissionState?,
    private val backgroundPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onShouldShowPermissionDeniedClick: (type: PermissionType) -> Unit,
) : @Composable (SnackbarController) -> Unit {
    @Composable
    override fun invoke(snackbarController: SnackbarController) {
        // When the app settings page is required, no runtime request is made.
        val onAllow = {
            if (needToOpenBgLocationAppSetting) {
                showLocationPermissionPage(context, launcher)
            } else {
                // null when there is no background location permission state
                val permissionGranted =
                    bgLocationPermissionState?.status?.let { it.isGranted }
                // permissionGranted stays null if there is no background location state, and null
                // is passed on as is.
                launchBackgroundLocationPermission(
                    permissionGranted,
                    backgroundPermissionLauncher
                )
            }
        }
        // Denying background location goes to the should-show path, not the required or optional
        // one, as in PermissionPage.
        val onDenied = { onShouldShowPermissionDeniedClick(PermissionType.BackgroundLocation) }
        BackgroundLocationPermissionPage(
            item = item,
            onAllow = onAllow,
            onDeny = onDenied,
        )
    }
}
