/*
 * Gson fills interval from the JSON key "time" and distance from "movement"; SendLocationConfig
 * holds this as its default mode.
 */
package de.landavel.safes.kid.location.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class DefaultConfig(
    @SerializedName("time")
    val interval: Long,
    @SerializedName("movement")
    val distance: Int
)
