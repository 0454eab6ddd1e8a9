/*
 * Interface with two no-argument calls, activate and deactivate.
 */
package de.landavel.safes.kid.battery.domain.manager

interface BatteryManager {

    fun activate()

    fun deactivate()

}
