/*
 * One package's usage entry, with the duration sent as a string.
 */
package de.landavel.safes.kid.application.data.remote.model

import com.google.gson.annotations.SerializedName

data class ApplicationUsageRequest(
    val time: Long,
    @SerializedName("pk")
    val packageId: String,
    val duration: String,
    @SerializedName("last_start")
    val lastStart: String = "00:00:00",
    @SerializedName("last_end")
    val lastEnd: String = "23:59:59"
)
