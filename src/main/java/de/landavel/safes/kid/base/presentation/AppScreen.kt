package de.landavel.safes.kid.base.presentation

/**
 * A navigation destination: [name] plus its optional arguments, which the route carries as query
 * parameters ("chat?channel_id={channel_id}") so that each can fall back to its default.
 */
sealed class AppScreen(val name: String, vararg val args: Arg<*>) {

    val route: String
        get() = name + args.joinToString(separator = "&", prefix = if (args.isEmpty()) "" else "?") { "${it.key}={${it.key}}" }

    /** The route with these [values] filled in, in the order of [args]. */
    fun withArgs(vararg values: Any?): String =
        name + args.zip(values).joinToString(separator = "&", prefix = if (values.isEmpty()) "" else "?") { (arg, value) -> "${arg.key}=$value" }

    class Screen(name: String, vararg args: Arg<*>) : AppScreen(name, *args)
    class Dialog(name: String, vararg args: Arg<*>) : AppScreen(name, *args)
    class BottomSheet(name: String, vararg args: Arg<*>) : AppScreen(name, *args)
}
