/*
 * Compile-time endpoint path strings for child network calls.
 */
package de.landavel.safes.kid.child.data.remote

object ChildApi {
    const val GetMe = "me"
}
