/*
 * Gson request body for a battery report; SerializedName sets the JSON keys for percentage and
 * charging.
 */
package de.landavel.safes.kid.battery.data.remote.model

import com.google.gson.annotations.SerializedName

data class BatteryRequest(
    @SerializedName("battery_percentage")
    val percentage: String,
    val capacity: String,
    val time: Long,
    @SerializedName("battery_is_charging")
    val charging: Boolean
)
