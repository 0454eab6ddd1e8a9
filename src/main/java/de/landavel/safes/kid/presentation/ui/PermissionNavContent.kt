/*
 * Shows the permission screen for its destination and turns the screen's callbacks into
 * navigation. It reads from the entry's arguments whether all permissions are shown. A denied
 * mandatory or optional permission opens its own dialog, the foreground rationale opens its
 * dialog, and finishing goes to the home screen.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.base.presentation.ui.Arg
import de.landavel.safes.kid.permission.presentation.ui.PermissionScreen

class PermissionNavContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Uses Arg.showAllPermission.defaultValue when the key is missing and false when the entry
        // has no arguments.
        val showAllPermission = entry.arguments?.getBoolean(
            Arg.showAllPermission.key,
            Arg.showAllPermission.defaultValue,
        ) ?: false
        // Only the two denial callbacks call the controller's navigate with a second argument, the
        // denied permission type's name. The other callbacks use the shared helper with just a
        // destination.
        PermissionScreen(
            onMandatoryPermissionDenied = { permissionType ->
                navController.navigate(
                    AppScreen.Dialog.mandatoryPermissionDenied,
                    permissionType.name
                )
            },
            onOptionalPermissionDenied = { permissionType ->
                navController.navigate(
                    AppScreen.Dialog.optionalPermissionDenied,
                    permissionType.name
                )
            },
            onForegroundPermissionRational = {
                navigate(navController, AppScreen.Dialog.foregroundPermissionRational)
            },
            showAllPermissions = showAllPermission,
            onNavigation = { navigate(navController, AppScreen.Screen.home) },
        )
    }
}
