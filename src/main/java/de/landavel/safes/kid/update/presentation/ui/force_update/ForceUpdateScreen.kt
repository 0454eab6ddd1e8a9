package de.landavel.safes.kid.update.presentation.ui.force_update

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.update.R
import de.landavel.safes.kid.update.presentation.ui.force_update.component.AppUpdateDownloadItem
import de.landavel.safes.kid.update.presentation.ui.force_update.component.ForceUpdateInfo

/**
 * The forced update: first why it is needed, then the download with its progress and retry; once
 * downloaded, install hands the APK to the package installer, after the user allows installs from
 * this app where that is still off.
 */
@Composable
internal fun ForceUpdateScreen(viewModel: ForceUpdateViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val downloadState by viewModel.appUpdateDownloadState.collectAsState(null)
    val installLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.setHasUnknownSourcePermission(context.packageManager.canRequestPackageInstalls())
    }
    LaunchedEffect(Unit) {
        viewModel.setHasUnknownSourcePermission(context.packageManager.canRequestPackageInstalls())
    }

    BaseScaffold {
        val item = downloadState
        if (!viewModel.forceUpdateInfoShowed || item == null) {
            ForceUpdateInfo(onConfirm = viewModel::confirmForceUpdateInfo)
            return@BaseScaffold
        }
        AppUpdateDownloadItem(
            item = item,
            onRetryClick = viewModel::retryDownloadUpdate,
            onInstallClick = { versionCode ->
                if (viewModel.hasInstallFromUnknownSourcePermission) {
                    viewModel.getApkUri(versionCode)?.let { apkUri ->
                        installLauncher.launch(
                            Intent(Intent.ACTION_VIEW)
                                .setDataAndType(apkUri, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        )
                    }
                } else {
                    permissionLauncher.launch(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
                    )
                }
            },
        )
        if (!viewModel.hasInstallFromUnknownSourcePermission) AppColor { colors ->
            Text(
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                text = stringResource(R.string.unknown_source_permission_title),
                style = Typography.h6,
                color = colors.gray10,
            )
            Text(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = stringResource(R.string.unknown_source_permission_desc),
                style = Typography.p3,
                color = colors.gray8,
            )
        }
    }
}
