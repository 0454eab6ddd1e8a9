package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.parent.R
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.ParentDashboardTopBarConstraintContent
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.PermissionStats
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.ProtectionStatusConstraintContent
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.uninstall.UninstallConstraintLayout
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission.WhyNeedPermissions
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission.WhyPermissionContentConstraintLayout
import de.landavel.safes.kid.permission.presentation.ui.toPermissionItems

/**
 * Parent mode: the child's and parent's names, the protection switch, the Chromebook's local IP,
 * the permission list with each one's system page, the why-permissions sheet and the uninstall
 * entry. Turning protection on while a forced permission is missing leads to the permission
 * screen through [onRevokeAllPermissions].
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ParentDashboardScreen(
    onShowUninstallDialog: () -> Unit,
    onRevokeAllPermissions: () -> Unit,
    onDisablePermissionCallback: () -> Unit,
    onBackFromParentMode: () -> Unit,
    viewModel: ParentDashboardViewModel = hiltViewModel(),
) {
    val isActive by viewModel.isActive.collectAsState(false)
    val isChromeBook by viewModel.isChromeBook.observeAsState(false)
    val localIpAddress by viewModel.localIpAddress.observeAsState()
    var showWhyPermissions by remember { mutableStateOf(false) }

    BackHandler(onBack = onBackFromParentMode)

    LaunchedEffect(Unit) {
        viewModel.getNeedsToOpenLocationAppSettings()
        viewModel.getNeedsToOpenBgLocationAppSettings()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.checkPermissions()
    }

    LaunchedEffect(viewModel.needRequiredPermissionToActivate) {
        viewModel.needRequiredPermissionToActivate?.contentIfNotHandled?.let {
            onRevokeAllPermissions()
        }
    }

    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.white100)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                ParentDashboardTopBarConstraintContent(
                    onHelpersChanged = {},
                    onBack = onBackFromParentMode,
                    appColors = appColors,
                    avatar = viewModel.avatar.orEmpty(),
                    childName = viewModel.childName.orEmpty(),
                    parentName = viewModel.parentName,
                )
            }

            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(appColors.primary1, RoundedCornerShape(16.dp))
                    .padding(16.dp)
            ) {
                ProtectionStatusConstraintContent(
                    scope = this,
                    onHelpersChanged = {},
                    isActive = isActive,
                    toggleActive = viewModel::changeActivationState,
                    appColors = appColors,
                )()
            }

            val ipAddress = localIpAddress
            if (isChromeBook == true && ipAddress != null) {
                val clipboard = LocalClipboardManager.current
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.chromebook_ip),
                        modifier = Modifier.weight(1f),
                        color = appColors.gray10,
                        style = Typography.h6,
                    )
                    Text(
                        text = ipAddress,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = appColors.primary7,
                        style = Typography.h6,
                    )
                    BaseIcon(
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { clipboard.setText(AnnotatedString(ipAddress)) },
                        iconRes = R.drawable.ip_copy,
                    )
                }
            }

            PermissionStats(
                permissions = viewModel.permissions,
                adminClass = viewModel.getAdminClass(),
                checkPermissions = viewModel::checkPermissions,
                grantPermission = viewModel::permissionGrant,
                setNeedsToOpenBgLocationAppSettings = viewModel::setDirectAppSettingsForBgLocationPermission,
                needToOpenLocationAppSettings = viewModel.needToOpenLocationPermissionAppSettings == true,
                needToOpenBgLocationAppSetting = viewModel.needToOpenBgLocationPermissionAppSettings == true,
                setNeedsToOpenLocationAppSettings = viewModel::setDirectAppSettingsForLocationPermission,
            )

            WhyNeedPermissions(onExpandClick = { showWhyPermissions = true })

            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .clickable(onClick = onShowUninstallDialog)
            ) {
                UninstallConstraintLayout(this, {}, appColors)()
            }
        }

        if (showWhyPermissions) {
            val items = remember(viewModel.permissions.toList()) {
                viewModel.permissions.map { it.type }.toPermissionItems()
            }
            if (items.isNotEmpty()) {
                val pagerState = rememberPagerState { items.size }
                val pageIndex = remember { mutableStateOf(0) }
                ModalBottomSheet(
                    onDismissRequest = { showWhyPermissions = false },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    dragHandle = null,
                ) {
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        WhyPermissionContentConstraintLayout(
                            scope = this,
                            changed = 0,
                            onHelpersChanged = {},
                            appColors = appColors,
                            pagerState = pagerState,
                            onDismiss = { showWhyPermissions = false },
                            items = items,
                            pageIndex = pageIndex,
                        )()
                    }
                }
            }
        }
    }
}
