/*
 * Contract for turning the smart screen feature on and off.
 */
package de.landavel.safes.kid.smart_screen.domain.manager

interface SmartScreenManager {
    fun activate()
    fun deactivate()
}
