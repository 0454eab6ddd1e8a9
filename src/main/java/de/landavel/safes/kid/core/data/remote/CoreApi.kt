/*
 * Builds a relative path string from a status, e.g. "on" gives "protection/on".
 */
package de.landavel.safes.kid.core.data.remote

object CoreApi {

    fun ToggleProtectionState(status: String): String = "protection/$status"

}
