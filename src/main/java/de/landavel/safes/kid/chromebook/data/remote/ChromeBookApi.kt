/*
 * Holds the relative endpoint path used when posting a Chromebook connect request.
 */
package de.landavel.safes.kid.chromebook.data.remote

object ChromeBookApi {
    const val ChromeBookConnectRequest = "children/chrome_extension"
}
