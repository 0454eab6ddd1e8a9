package de.landavel.safes.kid.base.presentation.ext

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navDeepLink
import de.landavel.safes.kid.base.presentation.AppScreen
import androidx.navigation.compose.composable as navComposable
import androidx.navigation.compose.dialog as navDialog

/** Adds [route] to the graph, with its arguments. */
fun NavGraphBuilder.composable(
    route: AppScreen,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = navComposable(route = route.route, arguments = route.args.map { it.navArgument }, content = content)

/** Adds the dialog [route] to the graph, reachable also by [deepLinks] (URI patterns). */
fun NavGraphBuilder.dialog(
    route: AppScreen,
    deepLinks: List<String> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (NavBackStackEntry) -> Unit,
) = navDialog(
    route = route.route,
    arguments = route.args.map { it.navArgument },
    deepLinks = deepLinks.map { uri -> navDeepLink { uriPattern = uri } },
    dialogProperties = dialogProperties,
    content = content,
)

/** Goes to [route] with [args] in the order of its arguments. */
fun NavController.navigate(route: AppScreen, vararg args: Any?, builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(route.withArgs(*args), builder)

/** Goes to [route]; with [clearTop] everything below it is taken off the back stack. */
fun navigate(
    navController: NavController,
    route: AppScreen,
    clearTop: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navController.navigate(route.withArgs()) {
    if (clearTop) popUpTo(0) { inclusive = true }
    builder()
}

fun NavOptionsBuilder.popUpTo(route: AppScreen, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) =
    popUpTo(route.route, popUpToBuilder)
