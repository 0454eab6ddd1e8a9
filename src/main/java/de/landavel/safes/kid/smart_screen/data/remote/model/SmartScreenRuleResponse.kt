/*
 * Top-level rule where "_id" gives the id, "screen_time" nests a SmartScreenResponse, and the JSON
 * key "schadules", spelled that way, fills schedules.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartScreenRuleResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("screen_time")
    val screenTime: SmartScreenResponse,
    @SerializedName("schadules")
    val schedules: List<ScheduleResponse>
)
