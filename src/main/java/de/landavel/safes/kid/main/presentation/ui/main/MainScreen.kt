/*
 * Shows the app's main area once the view model has decided whether permissions are needed, with a
 * loading indicator until then and a jump to the permission flow when they are. The content sits
 * inside a modal bottom sheet that, in non-store builds, offers an optional update; confirming it
 * sets a flag that MainContent reacts to by opening notifications. MainContent has its own inner
 * NavController for home, features and notifications, while the PIN screen is reached through
 * appNavController. Bottom-bar indices 0, 1 and 2 map to those routes, and the current route is
 * fed back into the bar's selection.
 */
package de.landavel.safes.kid.main.presentation.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import de.landavel.safes.kid.base.BuildConfig
import de.landavel.safes.kid.base.presentation.ext.composable
import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.home.presentation.ui.HomeScreen
import de.landavel.safes.kid.main.R
import de.landavel.safes.kid.main.presentation.ui.main.component.SafesBottomNavigation
import de.landavel.safes.kid.main.presentation.ui.main.component.SafesBottomNavigationItem
import de.landavel.safes.kid.main.presentation.ui.main.component.rememberBottomNavigationState
import de.landavel.safes.kid.notification.presentation.notification.NotificationsScreen
import de.landavel.safes.kid.update.presentation.ui.force_update.component.OptionalUpdateSheet
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainScreen(
    appNavController: NavController,
    navigateToPermission: (forservice: Boolean) -> Unit,
    closeApp: () -> Unit,
    navigateToChat: () -> Unit,
    viewModel: MainScreenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()
    // Set to true by the update sheet's confirm action and handed to MainContent, whose effect
    // navigates when it becomes true.
    var navigateToNotification by remember { mutableStateOf(false) }
    // Despite its name this holds a Boolean; it starts as false, so the sheet stays hidden until
    // the flow emits true.
    val updateAmount by viewModel.hasUpdate.collectAsState(initial = false)

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Restarts whenever updateAmount changes, but only expands the sheet when the build is a
    // non-store app and an update exists; a later false does not hide it.
    LaunchedEffect(key1 = updateAmount) {
        if (BuildConfig.NonStoreApp && updateAmount) {
            sheetState.animateTo(ModalBottomSheetValue.Expanded)
        }
    }

    BaseScaffold { snackBarController ->
        BackHandler { closeApp() }

        // The Unit key makes this run only once, when the scaffold content first enters
        // composition.
        LaunchedEffect(Unit) { viewModel.checkHomeState() }

        // Keyed on needPermission, so it re-runs on each change: null and false do nothing, while
        // true redirects, passing isFirstVisit() or false when that is null.
        LaunchedEffect(viewModel.needPermission) {
            viewModel.needPermission?.let { needPermission ->
                if (needPermission) {
                    navigateToPermission(viewModel.isFirstVisit() ?: false)
                }
            }
        }

        val hasNotification by viewModel.shouldBeNotifiedForDownloadOfflineDbs.collectAsState(false)

        // Only null means undecided; both true and false build the main content, and the redirect
        // for true happens through the effect above.
        when (viewModel.needPermission) {
            null -> BaseLoading()

            else -> {
                // hide() is a suspend call, so both confirm and cancel launch it in the remembered
                // coroutine scope.
                ModalBottomSheetLayout(
                    sheetContent = {
                        OptionalUpdateSheet(
                            confirm = {
                                navigateToNotification = true

                                coroutine.launch { sheetState.hide() }
                            },
                            cancel = {
                                coroutine.launch { sheetState.hide() }
                            }
                        )
                    },
                    sheetState = sheetState,
                    sheetShape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp
                    )
                ) {
                    // Snackbars go through the scaffold's controller, so MainContent only gets a
                    // callback and not the controller itself.
                    MainContent(
                        appNavController = appNavController,
                        finish = closeApp,
                        navigateToChat = navigateToChat,
                        hasNewNotification = hasNotification,
                        showComingSoonSnackBar = {
                            snackBarController.show(
                                SnackbarType.Info,
                                message = context.getString(R.string.coming_soon)
                            )
                        },
                        navigateToNotification = navigateToNotification
                    )
                }
            }
        }
    }
}

@Composable
fun MainContent(
    appNavController: NavController,
    finish: () -> Unit,
    navigateToChat: () -> Unit,
    hasNewNotification: Boolean,
    showComingSoonSnackBar: () -> Unit,
    navigateToNotification: Boolean
) {
    // This inner back stack is separate from appNavController, so popping here never leaves the
    // main screen.
    val navController = rememberNavController()

    val bottomNavigationState = rememberBottomNavigationState(navController)

    // Fires when the flag changes; since it is only ever set to true, the jump to notifications
    // runs on that change.
    LaunchedEffect(navigateToNotification) {
        if (navigateToNotification) {
            navController.navigate(AppScreen.Screen.notifications)
        }
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The nav host is constrained between the parent's top and the bottom bar's top, so
        // content never sits under the 90dp bar.
        val (navHostRef, bottomRef) = createRefs()

        NavHost(
            navController = navController,
            startDestination = AppScreen.Screen.home.name,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(navHostRef) {
                    width = Dimension.matchParent
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomRef.top)
                    // Together with the two links above, this makes the height exactly the space
                    // left above the bottom bar.
                    height = Dimension.fillToConstraints
                }
                .animateContentSize()
        ) {
            composable(AppScreen.Screen.home) {
                HomeScreen(
                    navigateToChat = navigateToChat,
                    navigateToPinInput = {
                        appNavController.navigate(AppScreen.Screen.checkPinCode)
                    },
                    closeApp = finish
                )
            }

            // Features has no content; selecting it only shows the coming-soon snackbar.
            composable(AppScreen.Screen.features) {}

            composable(AppScreen.Screen.notifications) {
                // Leaving notifications pops the inner stack, which returns to whatever
                // destination was below it.
                NotificationsScreen(
                    finish = {
                        navController.popBackStack()
                    },
                )
            }
        }

        // Remembered so the item list is built once per composition of MainContent and not on
        // every recomposition.
        val items = remember { getBottomNavigationItems() }
        // Read from a State, so a destination change recomposes this block and restarts the
        // selection effect below.
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        // Mirrors the selected tab index; it starts at 0, which matches the home start
        // destination.
        var currentSelected by remember { mutableStateOf(0) }

        SafesBottomNavigation(
            modifier = Modifier
                .constrainAs(bottomRef) {
                    width = Dimension.matchParent
                    bottom.linkTo(parent.bottom)
                }
                .height(90.dp)
                .fillMaxWidth(),
            items = items,
            state = bottomNavigationState,
            onItemClick = { index ->
                val destination = when (index) {
                    // Indices must follow the order of getBottomNavigationItems; an unknown index
                    // falls back to home.
                    0 -> AppScreen.Screen.home
                    1 -> AppScreen.Screen.features
                    2 -> AppScreen.Screen.notifications
                    else -> AppScreen.Screen.home
                }

                if (currentDestination?.route != destination.name &&
                    destination.name != AppScreen.Screen.features.name
                ) {
                    // Skipped when the route is already current or is features; for example,
                    // tapping index 2 while on notifications does nothing.
                    navController.navigate(destination) {
                        // Popping up to the graph's start destination keeps at most home below the
                        // chosen tab.
                        navController.graph.findStartDestination().id.apply {
                            popUpTo(this)
                        }
                        // Prevents a second copy of the same destination from being stacked on
                        // top.
                        launchSingleTop = true
                    }
                }

                if (index == 1) {
                    // Runs even though no navigation happened for features, so this is the only
                    // feedback for that tab.
                    showComingSoonSnackBar()
                }
            },
            hasNewNotification = hasNewNotification
        )

        LaunchedEffect(key1 = currentDestination) {
            // An unknown or null route keeps the previous index, so the bar does not jump.
            currentSelected = when (currentDestination?.route) {
                AppScreen.Screen.home.name -> 0
                AppScreen.Screen.features.name -> 1
                AppScreen.Screen.notifications.name -> 2
                else -> currentSelected
            }

            // Index 1 is never pushed into the bar state, so features is never shown as selected.
            if (currentSelected != 1) {
                bottomNavigationState.select(currentSelected)
            }
        }
    }
}

/**
 * The list order defines the tab indices used in onItemClick and in the selection effect, so
 * reordering it requires changing both mappings.
 */
private fun getBottomNavigationItems(): List<SafesBottomNavigationItem> {
    return listOf(
        SafesBottomNavigationItem(
            label = R.string.home,
            icon = R.drawable.ic_home,
            selectedIcon = R.drawable.ic_home_selected
        ),
        SafesBottomNavigationItem(
            label = R.string.features,
            icon = R.drawable.ic_features,
            selectedIcon = R.drawable.ic_features_selected
        ),
        SafesBottomNavigationItem(
            label = R.string.notifications,
            icon = R.drawable.ic_notification,
            selectedIcon = R.drawable.ic_notification_selected
        )
    )
}
