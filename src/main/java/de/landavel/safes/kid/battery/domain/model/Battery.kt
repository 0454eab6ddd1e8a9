/*
 * Battery reading with percentage, charging flag and string timestamp.
 */
package de.landavel.safes.kid.battery.domain.model

data class Battery(
    val percentage: Int,
    val charging: Boolean,
    val timestamp: String,
)
