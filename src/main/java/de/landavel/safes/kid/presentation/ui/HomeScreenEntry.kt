/*
 * Composable navigation entry for the home screen that connects each of HomeScreen's callbacks to
 * a route on the navigation controller. It also passes through the finish action and the chat
 * channel id that were given at construction.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ext.navigate
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.home.presentation.ui.HomeScreen

class HomeScreenEntry(
    private val navController: NavHostController,
    private val finish: () -> Unit,
    private val chatChannelId: String?
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Messages, notifications and PIN check go through the navigate helper with a screen only.
        // The chat route instead receives the callback's argument.
        HomeScreen(
            onMessages = { navigate(navController, AppScreen.Screen.messages) },
            onNotifications = { navigate(navController, AppScreen.Screen.notifications) },
            onCheckPinCode = { navigate(navController, AppScreen.Screen.checkPinCode) },
            finish = finish,
            channelId = chatChannelId,
            onChat = { navController.navigate(AppScreen.Screen.chat, it) }
        )
    }
}
