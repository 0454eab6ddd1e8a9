/*
 * Holds the selected bottom-bar tab index as Compose state and resyncs it on back navigation from
 * the route of the previous back-stack entry. select sets the index directly. back only reads
 * previousBackStackEntry, so it reflects the screen a pop would reveal.
 */
package de.landavel.safes.kid.main.presentation.ui.main.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import de.landavel.safes.kid.base.presentation.ui.AppScreen

class BottomNavigationState(
    val navController: NavController,
) {
    var selected by mutableStateOf(0)
        private set

    fun select(index: Int) {
        selected = index
    }

    fun back() {
        val backStackLabel = navController.previousBackStackEntry?.destination?.route ?: ""

        // Routes are matched by prefix, so a route with arguments after the screen name still maps
        // to its tab. A missing route becomes an empty string, which matches none, and any
        // unmatched route leaves selected unchanged.
        when {
            backStackLabel.startsWith("${AppScreen.Screen.home.name}") -> select(0)
            backStackLabel.startsWith("${AppScreen.Screen.features.name}") -> select(1)
            backStackLabel.startsWith("${AppScreen.Screen.notifications.name}") -> select(2)
        }
    }
}

/**
 * remember has no key, so the state keeps the first navController it was given across
 * recompositions.
 */
@Composable
fun rememberBottomNavigationState(
    navController: NavController
) = remember {
    BottomNavigationState(
        navController = navController
    )
}
