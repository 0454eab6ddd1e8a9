/*
 * Shows the dialog for a denied optional permission, with the type read from the entry's
 * arguments. Dismissing only calls onBack on the NavHostController, while skipping first sends a
 * "skip_permission" event through the shared UniversalEventHandler and then calls onBack.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.base.presentation.ui.Arg
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.presentation.ui.component.OptionalPermissionDeniedDialog

class OptionalPermissionDeniedRoute(
    private val navController: NavHostController,
    private val universalEventHandler: UniversalEventHandler,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A missing key falls back to the argument's default value, but null arguments make the !!
        // below throw.
        val permissionType = entry.arguments?.getString(Arg.permissionType.key, Arg.permissionType.defaultValue)
        val type = PermissionType.getType(permissionType!!)

        // In the skip action the event is sent before onBack, so the event handler receives it
        // before the dialog leaves the stack.
        OptionalPermissionDeniedDialog(
            type = type,
            dismiss = { navController.onBack() },
            skipPermission = {
                universalEventHandler.sendEvent("skip_permission")
                navController.onBack()
            }
        )
    }
}
