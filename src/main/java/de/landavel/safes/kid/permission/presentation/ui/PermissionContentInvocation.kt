package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * Holds every PermissionContent argument as a field so the call can be passed around as a
 * composable lambda object.
 */
internal class PermissionContentInvocation(
    private val needToOpenLocationAppSettings: Boolean,
    private val locationPermissions: List<String>,
    private val onRequiredPermissionDeniedClick: (type: PermissionType) -> Unit,
    private val onShouldShowPermissionDeniedClick: (type: PermissionType) -> Unit,
    private val onOptionalPermissionDeniedClick: (type: PermissionType) -> Unit,
    private val onNavigateBack: () -> Unit,
    private val onPermissionGranted: (type: PermissionType) -> Unit,
    private val deviceAdminClass: Class<*>,
    private val onOpenSettings: () -> Unit,
    private val onRequestPermission: () -> Unit,
    private val onSkip: () -> Unit,
    private val needToOpenBgLocationAppSetting: Boolean,
    private val showOnboarding: Boolean,
    private val item: PermissionItem,
    private val onForegroundPermissionRational: () -> Unit,
    private val onOpenBgSettings: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each field goes unchanged to the same-named parameter, so a new PermissionContent
        // parameter needs a matching field here.
        PermissionContent(
            needToOpenLocationAppSettings = needToOpenLocationAppSettings,
            locationPermissions = locationPermissions,
            onRequiredPermissionDeniedClick = onRequiredPermissionDeniedClick,
            onShouldShowPermissionDeniedClick = onShouldShowPermissionDeniedClick,
            onOptionalPermissionDeniedClick = onOptionalPermissionDeniedClick,
            onNavigateBack = onNavigateBack,
            onPermissionGranted = onPermissionGranted,
            deviceAdminClass = deviceAdminClass,
            onOpenSettings = onOpenSettings,
            onRequestPermission = onRequestPermission,
            onSkip = onSkip,
            needToOpenBgLocationAppSetting = needToOpenBgLocationAppSetting,
            showOnboarding = showOnboarding,
            item = item,
            onForegroundPermissionRational = onForegroundPermissionRational,
            onOpenBgSettings = onOpenBgSettings,
        )
    }
}
