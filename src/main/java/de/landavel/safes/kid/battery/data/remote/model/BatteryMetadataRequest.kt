/*
 * Request body that tells whether the battery is charging, sent by Gson as battery_is_charging.
 */
package de.landavel.safes.kid.battery.data.remote.model

import com.google.gson.annotations.SerializedName

data class BatteryMetadataRequest(
    @SerializedName("battery_is_charging")
    val charging: Boolean
)
