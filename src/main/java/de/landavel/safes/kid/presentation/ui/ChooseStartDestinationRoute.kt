/*
 * Wraps the start-destination chooser as a composable route: each destination the screen reports
 * goes, along with the held NavHostController, to the shared navigate helper.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.presentation.ui.choose_start_destination.ChooseStartDestinationScreen

class ChooseStartDestinationRoute(
    private val navController: NavHostController) {

    /**
     * The scope and entry parameters are accepted but never read here.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChooseStartDestinationScreen(
            startDestinationChangedTo = {
                navigate(navController, it)
            }
        )
    }
}
