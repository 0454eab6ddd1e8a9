/*
 * Top-level list of schedules; the JSON key schedules is mapped explicitly onto the schadules
 * property.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SchedulesResponse(
    @SerializedName("schedules")
    val schadules: List<ScheduleResponse>,
)
