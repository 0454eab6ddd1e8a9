/*
 * Gson reads the JSON "send_location" object into this wrapper for location-sending settings.
 */
package de.landavel.safes.kid.location.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("send_location")
    val sendLocationConfig: SendLocationConfig
)
