/*
 * Shows the dialog for a denied mandatory permission, with the permission type taken from a
 * navigation argument. Dismissing calls onBack on the controller, while the dialog's finish action
 * is the caller-supplied callback passed through unchanged.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ui.Arg
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.presentation.ui.component.MandatoryPermissionDeniedDialog

class MandatoryPermissionDeniedRoute(
    private val navController: NavHostController,
    private val finish: () -> Unit
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The fallback covers a missing key, but if the entry has no arguments the safe call
        // yields null and the !! below throws.
        val permissionType = entry.arguments?.getString(Arg.permissionType.key, Arg.permissionType.defaultValue)
        val type = PermissionType.getType(permissionType!!)

        MandatoryPermissionDeniedDialog(
            type = type,
            dismiss = { navController.onBack() },
            finish = finish
        )
    }
}
