/*
 * Connects the parent dashboard to navigation: four remembered callbacks, each keyed on the held
 * controller, turn dashboard actions into moves to the uninstall dialog, the permission screen,
 * the PIN check, or back to home. Only the PIN check and back paths trim the back stack, while the
 * dialog and permission callbacks pass no pop options.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ext.popUpTo
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.ParentDashboardScreen

internal class ParentDashboardContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val onShowUninstallDialog = remember(
            navController,
        ) {
            {
                navigate(
                    navController = navController,
                    route = AppScreen.Dialog.uninstallConfirmDialog,
                )
            }
        }
        val onRevokeAllPermissions = remember(
            navController,
        ) {
            {
                navigate(
                    navController = navController,
                    route = AppScreen.Screen.permission,
                    clearTop = false,
                )
            }
        }
        val onDisablePermissionCallback = remember(
            navController,
        ) {
            {
                navigate(
                    navController = navController,
                    route = AppScreen.Screen.checkPinCode,
                ) {
                    // parentMode is passed as the AppScreen object to the imported popUpTo helper,
                    // not as its name; inclusive true asks for the dashboard entry itself to be
                    // removed, so it is not left below the PIN check.
                    popUpTo(AppScreen.Screen.parentMode) {
                        inclusive = true
                    }
                }
            }
        }
        val onBackFromParentMode = remember(
            navController,
        ) {
            {
                // Pops every entry above home and keeps home; if home is not on the stack, nothing
                // is popped.
                navController.popBackStack(
                    route = AppScreen.Screen.home.name,
                    inclusive = false,
                )
                // popBackStack returns a Boolean, and this trailing Unit makes the lambda a () ->
                // Unit that matches the callback type, dropping that result.
                Unit
            }
        }
        ParentDashboardScreen(
            onShowUninstallDialog = onShowUninstallDialog,
            onRevokeAllPermissions = onRevokeAllPermissions,
            onDisablePermissionCallback = onDisablePermissionCallback,
            onBackFromParentMode = onBackFromParentMode,
        )
    }
}
