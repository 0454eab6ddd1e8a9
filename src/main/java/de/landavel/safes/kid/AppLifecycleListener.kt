/*
 * Callbacks for when the app is opened and when it is closed.
 */
package de.landavel.safes.kid

interface AppLifecycleListener {
    fun onAppClose()
    fun onAppOpen()
}
