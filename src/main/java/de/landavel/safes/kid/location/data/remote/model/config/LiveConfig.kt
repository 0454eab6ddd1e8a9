/*
 * Uses the same "time" and "movement" key mapping as DefaultConfig, plus a duration read from a
 * key of the same name.
 */
package de.landavel.safes.kid.location.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class LiveConfig(
    @SerializedName("time")
    val interval: Long,
    @SerializedName("movement")
    val distance: Int,
    val duration: Long
)
