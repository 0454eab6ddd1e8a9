/*
 * One time slot with start and end times kept as strings, read from snake_case keys, plus its
 * pause state.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class ScheduleTimeResponse(
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    val pause: PauseScheduleResponse
)
