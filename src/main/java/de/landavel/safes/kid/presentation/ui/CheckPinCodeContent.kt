/*
 * Adapts the PIN check screen to app navigation: invoke builds two remembered callbacks bound to
 * the held NavHostController and passes them to CheckPinCodeScreen, so a passed check moves to the
 * parent mode route and going back is handed to onBack.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.CheckPinCodeScreen
import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen

internal class CheckPinCodeContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Keyed on navController, so the same lambda instance survives recompositions and is
        // rebuilt only if the controller changes.
        val onFinishCallback = remember(
            navController,
        ) {
            {
                navigate(
                    navController = navController,
                    route = AppScreen.Screen.parentMode,
                ) {
                    // Pops the entries above home before parent mode is added, keeping home itself
                    // because inclusive is false, so the PIN check entry does not stay under
                    // parent mode.
                    popUpTo(AppScreen.Screen.home.name) {
                        inclusive = false
                    }
                }
            }
        }
        val onBackCallback = remember(
            navController,
        ) {
            {
                onBack(
                    navController = navController,
                )
            }
        }
        CheckPinCodeScreen(
            navigateToParentMode = onFinishCallback,
            onBack = onBackCallback,
        )
    }
}
