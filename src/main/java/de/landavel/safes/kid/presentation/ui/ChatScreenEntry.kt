/*
 * Composable navigation entry that shows the chat screen for the channel id read from the back
 * stack entry's arguments, which is null if the entry has none.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.kid.base.presentation.ui.Arg
import de.landavel.safes.kid.chat.presentation.ui.chat.ChatScreen

class ChatScreenEntry(
    private val viewModel: MainViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val channelId = navBackStackEntry.arguments?.getString(Arg.channelId.key)
        // Back first clears the view model's chat deep link and only then passes the controller to
        // onBack, so the link is already cleared when navigation runs.
        ChatScreen(channelId, onBack = {
            viewModel.chatDeepLink = null
            onBack(navController)
        })
    }
}
