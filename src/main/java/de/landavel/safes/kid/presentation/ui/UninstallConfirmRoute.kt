/*
 * Shows the uninstall confirmation dialog as a route. Confirming only sends an "uninstall_confirm"
 * event through the UniversalEventHandler and performs no navigation itself, while dismissing
 * calls onBack on the NavHostController.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.uninstall.UninstallConfirmDialog

class UninstallConfirmRoute(
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        UninstallConfirmDialog(
            onConfirm = {
                universalEventHandler.sendEvent("uninstall_confirm")
            },
            onDismiss = {
                navController.onBack()
            }
        )
    }
}
