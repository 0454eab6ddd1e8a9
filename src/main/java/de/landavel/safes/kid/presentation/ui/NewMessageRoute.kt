package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.chat.presentation.ui.new_message.NewMessageScreen

/**
 * Renders the new message screen; back calls onBack, and picking a message id opens the chat
 * screen with that id.
 */
class NewMessageRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NewMessageScreen(
            onBack = {
                navController.onBack()
            },
            navigateToNewChat = { messageId ->
                navController.navigate(
                    AppScreen.Screen.chat,
                    messageId
                ) {
                    // This trailing lambda goes to the navigate helper along with the chat screen
                    // and message id, and its only step pops the back stack once, leaving the
                    // helper to decide when it runs.
                    navController.popBackStack()
                }
            }
        )
    }
}
