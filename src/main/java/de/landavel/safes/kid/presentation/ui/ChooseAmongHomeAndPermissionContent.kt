/*
 * Wires the entry screen that chooses between home and the permission flow: invoke remembers one
 * navigation callback per destination (home, permission and notifications), each bound to the held
 * controller, and hands them with the injected finish action to
 * ChooseAmongHomeAndPermissionScreen. The screen decides when each callback fires; this class only
 * maps each one to a route.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.main.presentation.ui.main.ChooseAmongHomeAndPermissionScreen

/**
 * finish is passed through unchanged as closeApp, and no navigation is done for it here.
 */
internal class ChooseAmongHomeAndPermissionContent(
    private val navController: NavHostController,
    private val finish: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val onNotifyFilteringServiceConditionChanged =
            remember(
                navController,
            ) {
                {
                    navigate(
                        navController = navController,
                        route = AppScreen.Screen.home,
                    )
                }
            }
        // Unlike the other callbacks, this one takes a Boolean from the screen and forwards it as
        // clearTop, so each call picks the value; true and false reach the same permission route
        // with different clearTop settings.
        val onNotifyMissingPermissionChanged = remember(
            navController,
        ) {
            { stateValue: Boolean ->
                navigate(
                    navController = navController,
                    route = AppScreen.Screen.permission,
                    clearTop = stateValue,
                )
            }
        }
        val onStartButtonPressed = remember(
            navController,
        ) {
            {
                // No clearTop and no options block are given, unlike the permission callback.
                navigate(
                    navController = navController,
                    route = AppScreen.Screen.notifications
                )
            }
        }
        ChooseAmongHomeAndPermissionScreen(
            navigateToHome = onNotifyFilteringServiceConditionChanged,
            navigateToPermission = onNotifyMissingPermissionChanged,
            navigateToNotification = onStartButtonPressed,
            closeApp = finish,
        )
    }
}
