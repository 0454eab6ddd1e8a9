/*
 * Gson maps this remote record, a day id plus its start and end times, all kept as plain strings.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartScreenTimeResponse(
    @SerializedName("_id")
    val dayId: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
)
