/*
 * Switches the watchdog on or off; WatchDogModule binds its implementation.
 */
package de.landavel.safes.kid.watchdog.domain.manager

interface WatchDogManager {

    fun activate()

    fun deactivate()
}
