/*
 * Shows the notifications screen for its destination and forwards the screen's back action to the
 * callback given at construction; the scope and entry arguments are not read.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import de.landavel.safes.kid.notification.presentation.notification.NotificationsScreen

class NotificationsNavContent(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NotificationsScreen(onBack = { onBack() })
    }
}
