/*
 * Picks the start destination after launch. On first composition it asks the view model to check
 * the home state, then waits for needPermission to leave null: true disables the watchdog and
 * opens the permission flow, false opens home. Until then, or while loading is set, a loading
 * indicator is drawn. For builds with NonStoreApp set, a reported update opens an optional update
 * sheet whose update action goes to the notification screen. Back always closes the app.
 */
package de.landavel.safes.kid.main.presentation.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.base.BuildConfig
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.sheet.BaseModalBottomSheetLayout
import de.landavel.safes.kid.update.presentation.ui.force_update.component.OptionalUpdateSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseAmongHomeAndPermissionScreen(
    navigateToHome: () -> Unit,
    navigateToPermission: (isFirstPermissionGiven: Boolean) -> Unit,
    navigateToNotification: () -> Unit,
    closeApp: () -> Unit,
    viewModel: ChooseAmongHomeAndPermissionViewModel = hiltViewModel(),
) {
    // The initial value false keeps the sheet hidden until the flow reports an update.
    val hasUpdate = viewModel.hasUpdate.collectAsState(false)
    // Sheet visibility is kept apart from hasUpdate so that dismissing it sticks while hasUpdate
    // stays true.
    val showBottomSheet = remember { mutableStateOf(false) }
    // Offer the optional update sheet only for builds distributed outside the store
    LaunchedEffect(hasUpdate.value) {
        if (BuildConfig.NonStoreApp && hasUpdate.value == true) {
            showBottomSheet.value = true
        }
    }

    AppColor { theme ->
        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.white100),
        ) { snackbarController ->
            BackHandler(
                onBack = {
                    closeApp()
                },
            )

            // The Unit key runs the check once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.checkHomeState()
            }

            // Keyed on needPermission, so it runs again when a recomposition reads a different
            // value, such as null changing to true.
            LaunchedEffect(viewModel.needPermission) {
                if (viewModel.needPermission != null) {
                    if (viewModel.needPermission == true) {
                        viewModel.deactivateWatchDog()
                        // A null isFirstVisit is passed on as false.
                        navigateToPermission(viewModel.isFirstVisit ?: false)
                    } else {
                        navigateToHome()
                    }
                }
            }

            val shouldBeNotifiedForDownloadOfflineDbs =
                viewModel.shouldBeNotifiedForDownloadOfflineDbs.collectAsState(false)
            val context = LocalContext.current

            // This overlays the scaffold content instead of replacing it, so the sheet below can
            // show at the same time.
            if (viewModel.needPermission == null || viewModel.loading) {
                BaseLoading()
            }

            if (showBottomSheet.value) {
                BaseModalBottomSheetLayout(
                    onDismiss = {
                        showBottomSheet.value = false
                    },
                ) {
                    // Both actions hide the sheet; only update also navigates.
                    OptionalUpdateSheet(
                        onUpdate = {
                            navigateToNotification()
                            showBottomSheet.value = false
                        },
                        onDismiss = {
                            showBottomSheet.value = false
                        },
                    )
                }
            }
        }
    }
}
