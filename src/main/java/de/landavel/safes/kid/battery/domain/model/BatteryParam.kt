/*
 * Input for saving battery state: percentage and charging flag only.
 */
package de.landavel.safes.kid.battery.domain.model

data class BatteryParam(
    val percentage: Int,
    val isCharging: Boolean,
)
