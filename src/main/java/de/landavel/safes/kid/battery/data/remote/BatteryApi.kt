/*
 * Holds the relative endpoint path for reporting battery status.
 */
package de.landavel.safes.kid.battery.data.remote

object BatteryApi {
    const val SendBatteryStatus = "report/battery"
}
