/*
 * Shows the notifications screen, listing offline database downloads and the app update download
 * that are still pending, or an empty page when none are. NotificationsScreen collects the view
 * model's flows into Compose state and passes plain values and callbacks down to
 * NotificationContent, which decides what is visible. Installing an update goes through
 * installApk, using an activity-result launcher registered by the screen. On its first composition
 * the screen tells the view model that it has been visited.
 */
package de.landavel.safes.kid.notification.presentation.notification

import android.content.Intent
import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.top_bar.BaseTopBar
import de.landavel.safes.kid.notification.R
import de.landavel.safes.kid.notification.presentation.notification.component.AppUpdateDownloadItem
import de.landavel.safes.kid.notification.presentation.notification.component.DatabaseDownloadItem
import de.landavel.safes.kid.notification.presentation.notification.component.NoNotificationsPage
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus

import kotlin.Pair

@Composable
fun NotificationsScreen(
    onBack: () -> Unit,
    model: NotificationsViewModel = hiltViewModel(),
) {
    // The result callback is empty, so nothing happens when the installer returns; the launcher is
    // only used to start it. Like any remember call, it must be registered on every composition.
    val activityLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    // Whatever the flow emits, a null value is later treated as connected through the elvis
    // operator below.
    val networkConnected by model.networkConnected.collectAsState(false)

    BackHandler(
        onBack = onBack,
    )

    // The Unit key means this runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.setNotificationFirstVisit()
    }

    AppColor {
        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(it.white100),
            topBar = {
                BaseTopBar(
                    titleId = R.string.notifications,
                    onBack = onBack,
                )
            }
        ) {
            // Each flow starts from null, so its item stays hidden until the first emission
            // arrives.
            NotificationContent(
                safeSearchOfflineDatabaseDownloadState = model
                    .offlineSafeSearchDatabasesDownloadState
                    .collectAsState(null)
                    .value,
                webFilterOfflineFilterDatabaseDownloadState = model
                    .offlineWebFilterDatabasesDownloadState
                    .collectAsState(null)
                    .value,
                appUpdateDownloadState = model
                    .appUpdateDownloadState
                    .collectAsState(null)
                    .value,
                onRetryDownloadUpdateClicked = model::retryDownloadUpdate,
                onInstallUpdateClicked = {
                    installApk(activityLauncher, model.getApkUri(it))
                },
                isNetworkConnected = networkConnected ?: true,
            )
        }
    }
}

@Composable
private fun NotificationContent(
    safeSearchOfflineDatabaseDownloadState: Pair<OfflineDatabaseDownloadState, Int>?,
    webFilterOfflineFilterDatabaseDownloadState: Pair<OfflineDatabaseDownloadState, Int>?,
    appUpdateDownloadState: AppUpdateDownloadState?,
    onRetryDownloadUpdateClicked: (Int) -> Unit,
    onInstallUpdateClicked: (Int) -> Unit,
    isNetworkConnected: Boolean,
) {
    // Holds true if either database has a state that is not Downloaded. For example, safe search
    // at (Downloaded, 100) with web filter null gives false, while web filter at (any other state,
    // 40) gives true.
    val isDatabaseDownloadItemVisible = (
        safeSearchOfflineDatabaseDownloadState != null
        && safeSearchOfflineDatabaseDownloadState.first != OfflineDatabaseDownloadState.Downloaded
    )
        || (webFilterOfflineFilterDatabaseDownloadState != null
        && webFilterOfflineFilterDatabaseDownloadState.first != OfflineDatabaseDownloadState.Downloaded)

    // The update counts as pending unless it is absent or its status is Downloaded.
    val isAppUpdateVisible = appUpdateDownloadState != null
        && appUpdateDownloadState.status != AppUpdateStatus.Downloaded

    // The column appears when at least one item is pending; otherwise the empty-state page is
    // shown.
    if (isDatabaseDownloadItemVisible || isAppUpdateVisible) Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (safeSearchOfflineDatabaseDownloadState != null
            && safeSearchOfflineDatabaseDownloadState.first != OfflineDatabaseDownloadState.Downloaded
        ) {
            // The Int progress from the pair's second value is passed to the item as a Float
            // without any scaling.
            DatabaseDownloadItem(
                progress = safeSearchOfflineDatabaseDownloadState.second.toFloat(),
                networkConnected = isNetworkConnected,
            )
        }
        if (webFilterOfflineFilterDatabaseDownloadState != null
            && webFilterOfflineFilterDatabaseDownloadState.first != OfflineDatabaseDownloadState.Downloaded
        ) {
            DatabaseDownloadItem(
                progress = webFilterOfflineFilterDatabaseDownloadState.second.toFloat(),
                networkConnected = isNetworkConnected,
            )
        }
        // This check covers only null, so a Downloaded update still appears here whenever a
        // database item keeps the column visible.
        if (appUpdateDownloadState != null) AppUpdateDownloadItem(
            item = appUpdateDownloadState,
            onRetryClick = onRetryDownloadUpdateClicked,
            onInstallClick = onInstallUpdateClicked,
        )
    } else NoNotificationsPage()
}

// Opens the system package installer for the downloaded APK; failures are ignored.
private fun installApk(
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    apkUri: Uri?,
) {
    // A null URI from the view model means no installer is launched.
    if (apkUri == null) return
    // runCatching swallows any exception thrown while launching, such as ActivityNotFoundException
    // when no app handles the intent.
    runCatching {
        val installIntent = Intent(Intent.ACTION_VIEW)
        installIntent.setDataAndType(
            apkUri,
            "application/vnd.android.package-archive"
        )
        // This lets the installer read the APK through the URI. Assigning flags replaces any flags
        // set earlier instead of adding to them.
        installIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        activityLauncher.launch(installIntent)
    }
}
