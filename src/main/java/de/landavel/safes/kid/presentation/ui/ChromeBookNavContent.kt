/*
 * Shows the Chromebook setup dialog for a navigation entry when the Chromebook state is true,
 * passing it the entry's "id" argument and the current user flag. Otherwise it leaves the
 * destination at once by navigating up. Both State values are read inside the composable, so it
 * recomposes when either changes.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.chromebook.presentation.ui.chromebook.ChromeBookSetupDialog

class ChromeBookNavContent(
    private val navController: NavHostController,
    private val isChromeBookDelegate: State<Boolean>,
    private val hasUserDelegate: State<Boolean?>,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val isChromebook by isChromeBookDelegate
        if (isChromebook) {
                // Null when the entry has no arguments or no "id" string, and the dialog still
                // receives it.
                val id = entry.arguments?.getString("id")
                val hasUser by hasUserDelegate
                // The local name is not in scope inside its own initializer, so onBack() here
                // calls the constructor's callback, and remember keeps one lambda per controller
                // across recompositions.
                val onBack = remember(navController) {
                    { onBack() }
                }
                ChromeBookSetupDialog(id, hasUser, onBack)
        } else {
            // Not running on a Chromebook: this destination is left right away
            LaunchedEffect(Unit) {
                // LaunchedEffect keyed on Unit runs once while this content stays in composition,
                // so navigateUp is issued once rather than on every recomposition.
                navController.navigateUp()
            }
        }
    }
}
