package de.landavel.safes.kid.permission.presentation.ui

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * Walks the user through the permissions still missing, one page each (all of them when
 * [showAllPermissions], else only the forced ones and background location). Denials go to the
 * mandatory or optional dialog; once nothing is missing protection is turned on, the setup state
 * is reported as completed and the all-set page leads to [onNavigation].
 */
@Composable
fun PermissionScreen(
    onMandatoryPermissionDenied: (PermissionType) -> Unit,
    onOptionalPermissionDenied: (PermissionType) -> Unit,
    onForegroundPermissionRational: () -> Unit,
    showAllPermissions: Boolean,
    onNavigation: () -> Unit,
    viewModel: PermissionViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val checkPermissions = remember(viewModel) { CheckPermissionsAction(viewModel) }

    LaunchedEffect(showAllPermissions) {
        viewModel.showAllPermission = showAllPermissions
        viewModel.getNeedsToOpenLocationAppSettings()
        viewModel.getNeedsToOpenBgLocationAppSettings()
        viewModel.checkPermissions()
    }

    // Coming back from a settings page or from the background re-checks what is still missing.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) checkPermissions()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    val granted = viewModel.requirePermissionsGranted
    LaunchedEffect(granted) {
        granted?.getContentIfNotHandled()?.let {
            viewModel.activateCore()
            viewModel.setSetupStateCompleted()
        }
    }

    val onDeniedOptional: (PermissionType) -> Unit = { type ->
        viewModel.skipCandidateItem = type
        onOptionalPermissionDenied(type)
    }

    AppColor { appColors ->
        val loading = viewModel.loading ||
            viewModel.getNeedsToOpenLocationAppSettingsLoading ||
            viewModel.getNeedsToOpenBgLocationAppSettingsLoading
        when {
            loading -> PermissionLoadingScaffold(appColors)

            viewModel.requirePermissions.isEmpty() -> BaseScaffold(
                modifier = Modifier.background(color = appColors.white100),
                content = { PermissionScreenAllPermissionSetContent(onNavigation)(it) },
            )

            else -> PermissionContentInvocation(
                needToOpenLocationAppSettings = viewModel.needToOpenLocationPermissionAppSettings ?: false,
                locationPermissions = listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                onRequiredPermissionDeniedClick = onMandatoryPermissionDenied,
                onShouldShowPermissionDeniedClick = onDeniedOptional,
                onOptionalPermissionDeniedClick = onDeniedOptional,
                onNavigateBack = onNavigation,
                onPermissionGranted = { checkPermissions() },
                deviceAdminClass = viewModel.deviceAdminClass,
                onOpenSettings = DirectLocationSettingsAction(viewModel),
                onRequestPermission = checkPermissions,
                onSkip = { viewModel.requirePermissions.firstOrNull()?.let { SkipOptionalPermissionAction(viewModel)(it.type) } },
                needToOpenBgLocationAppSetting = viewModel.needToOpenBgLocationPermissionAppSettings ?: false,
                showOnboarding = false,
                item = viewModel.requirePermissions.first(),
                onForegroundPermissionRational = onForegroundPermissionRational,
                onOpenBgSettings = DirectBgLocationSettingsAction(viewModel),
            )()
        }
    }
}

/**
 * The page of one missing permission ([item]): opens its system screen or asks for it at run time,
 * and re-checks ([onRequestPermission]) when the result comes back. A location request refused for
 * good switches to the app settings page ([onOpenSettings], [onOpenBgSettings]); one the system may
 * still ask again shows the rationale. [onNavigateBack], [onSkip] and [showOnboarding] are not used
 * by this page.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionContent(
    needToOpenLocationAppSettings: Boolean,
    locationPermissions: List<String>,
    onRequiredPermissionDeniedClick: (type: PermissionType) -> Unit,
    onShouldShowPermissionDeniedClick: (type: PermissionType) -> Unit,
    onOptionalPermissionDeniedClick: (type: PermissionType) -> Unit,
    onNavigateBack: () -> Unit,
    onPermissionGranted: (type: PermissionType) -> Unit,
    deviceAdminClass: Class<*>,
    onOpenSettings: () -> Unit,
    onRequestPermission: () -> Unit,
    onSkip: () -> Unit,
    needToOpenBgLocationAppSetting: Boolean,
    showOnboarding: Boolean,
    item: PermissionItem,
    onForegroundPermissionRational: () -> Unit,
    onOpenBgSettings: () -> Unit,
) {
    val context = LocalContext.current
    val activity = context as Activity

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRequestPermission()
    }

    val rationaleState = remember { mutableStateOf(false) }
    val shouldShowRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionScreenLocationResultCallback(
            onGranted = onRequestPermission,
            activity = activity,
            onDenied = onOpenSettings,
            shouldShowRationale = shouldShowRationale,
            onShowRationale = onForegroundPermissionRational,
            rationaleState = rationaleState,
        ),
    )

    val backgroundPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            onOpenBgSettings()
        }
        onRequestPermission()
    }
    val bgLocationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        rememberPermissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    } else {
        null
    }

    val contactPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS) {
        if (it) onPermissionGranted(PermissionType.Contact)
    }
    val phonePermissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.ANSWER_PHONE_CALLS,
        )
    ) {
        if (!it.containsValue(false)) onPermissionGranted(PermissionType.Phone)
    }
    val smsPermissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
    ) {
        if (!it.containsValue(false)) onPermissionGranted(PermissionType.Sms)
    }

    if (item.type == PermissionType.BackgroundLocation) {
        BaseScaffold(
            topBar = { PermissionContentTopBar(item)() },
            content = { snackbarController ->
                PermissionContentBackgroundLocationContent(
                    item = item,
                    needToOpenBgLocationAppSetting = needToOpenBgLocationAppSetting,
                    context = context,
                    launcher = launcher,
                    bgLocationPermissionState = bgLocationPermissionState,
                    backgroundPermissionLauncher = backgroundPermissionLauncher,
                    onShouldShowPermissionDeniedClick = onShouldShowPermissionDeniedClick,
                )(snackbarController)
            },
        )
    } else {
        BaseScaffold(
            content = { snackbarController ->
                PermissionContentPermissionPageContent(
                    item = item,
                    launcher = launcher,
                    context = context,
                    deviceAdminClass = deviceAdminClass,
                    needToOpenLocationAppSettings = needToOpenLocationAppSettings,
                    locationPermissionLauncher = locationPermissionLauncher,
                    contactPermissionState = contactPermissionState,
                    phonePermissionState = phonePermissionState,
                    smsPermissionsState = smsPermissionsState,
                    onRequiredPermissionDeniedClick = onRequiredPermissionDeniedClick,
                    onShouldShowPermissionDeniedClick = onShouldShowPermissionDeniedClick,
                    onOptionalPermissionDeniedClick = onOptionalPermissionDeniedClick,
                    locationPermissions = locationPermissions,
                )(snackbarController)
            },
        )
    }
}

/**
 * All granted: [onGranted]. Refused while the system may still ask: the rationale, once. Refused
 * for good: [onDenied], so the next tap opens the app settings page.
 */
internal fun handleLocationPermissionResult(
    onGranted: () -> Unit,
    activity: Activity,
    onDenied: () -> Unit,
    shouldShowRationale: Boolean,
    onShowRationale: () -> Unit,
    rationaleState: MutableState<Boolean>,
    result: Map<String, Boolean>,
) {
    when {
        result.isNotEmpty() && !result.containsValue(false) -> onGranted()
        !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) -> onDenied()
        !shouldShowRationale || !rationaleState.value -> {
            rationaleState.value = true
            onShowRationale()
        }
    }
}

internal fun showAccessibilityPermissionPage(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    runCatching { launcher.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
}

internal fun showBatteryOptimizationPermissionPage(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    runCatching {
        launcher.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, "package:${context.packageName}".toUri()))
    }
}

internal fun showDeviceAdminPermissionPage(
    context: Context,
    adminClass: Class<*>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    runCatching {
        launcher.launch(Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
            putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName(context.applicationContext, adminClass))
        })
    }
}

internal fun showDisplayOverAppsPermissionPage(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    runCatching {
        launcher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "package:${context.packageName}".toUri()))
    }
}

internal fun showInstallUnknownAppsPermissionPage(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    runCatching {
        launcher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "package:${context.packageName}".toUri()))
    }
}

/** The app's details page, where a location permission refused for good is turned on by hand. */
internal fun showLocationPermissionPage(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    runCatching {
        launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}

internal fun showLocationProviderPage(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    runCatching { launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
}

/** Asks for background location only when it is known to be missing (null before Android Q). */
internal fun launchBackgroundLocationPermission(
    backgroundLocationPermissionIsGranted: Boolean?,
    backgroundPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    runCatching {
        if (backgroundLocationPermissionIsGranted == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }
}
