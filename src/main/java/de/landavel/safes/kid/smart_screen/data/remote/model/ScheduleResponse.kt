/*
 * A schedule with its id read from JSON key _id, an optional name, per-day rules and an enabled
 * flag.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class ScheduleResponse(
    @SerializedName("_id")
    val id: String,
    val name: String?,
    val days: List<ScheduleDayRuleResponse>,
    val enabled: Boolean
)
