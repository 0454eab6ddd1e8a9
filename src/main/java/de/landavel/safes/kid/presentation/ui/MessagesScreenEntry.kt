/*
 * Composable navigation entry for the messages list that maps MessagesScreen's new-message,
 * open-chat and back callbacks onto the navigation controller.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.chat.presentation.ui.messages.MessagesScreen

class MessagesScreenEntry(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Opening a chat forwards the callback's argument together with the chat route, while the
        // new-message route takes no argument. Back hands the controller to onBack.
        MessagesScreen(
            navigateToNewMessage = { navigate(navController, AppScreen.Screen.newMessage) },
            navigateToChatPage = { navController.navigate(AppScreen.Screen.chat, it) },
            onBack = { onBack(navController) },
        )
    }
}
