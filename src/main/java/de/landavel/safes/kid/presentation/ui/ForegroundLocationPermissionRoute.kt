/*
 * Shows the foreground location permission rationale as a route; dismissing it calls onBack on the
 * held NavHostController, and the back stack entry passed in is not read.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.permission.presentation.ui.component.ForegroundLocationPermissionRational

class ForegroundLocationPermissionRoute(
    private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ForegroundLocationPermissionRational(
            dismiss = {
                navController.onBack()
            }
        )
    }
}
