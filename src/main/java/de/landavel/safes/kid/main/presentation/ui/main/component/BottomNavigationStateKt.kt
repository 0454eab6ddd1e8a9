package de.landavel.safes.kid.main.presentation.ui.main.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

/**
 * remember has no key, so the state keeps the first navController even if a later one is passed.
 */
@Composable
fun rememberBottomNavigationState(
    navController: NavController
) = remember {
    BottomNavigationState(
        navController = navController
    )
}
