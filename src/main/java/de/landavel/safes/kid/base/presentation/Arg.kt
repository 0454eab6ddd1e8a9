package de.landavel.safes.kid.base.presentation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * A navigation argument with its type and the value used when a route leaves it out.
 */
class Arg<T>(val key: String, val type: NavType<out T?>, val defaultValue: T) {
    val navArgument: NamedNavArgument
        get() = navArgument(key) {
            type = this@Arg.type
            defaultValue = this@Arg.defaultValue
        }
}
