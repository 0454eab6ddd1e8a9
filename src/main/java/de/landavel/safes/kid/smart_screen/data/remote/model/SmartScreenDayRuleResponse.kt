/*
 * Describes one day's screen-time rule; the key "screen_time_usage" fills duration, and
 * "extra_time" nests a SmartScreenDayExtraTimeUsage.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartScreenDayRuleResponse(
    val day: String,
    @SerializedName("screen_time_usage")
    val duration: Long,
    val enabled: Boolean,
    @SerializedName("extra_time")
    val extraTime: SmartScreenDayExtraTimeUsage,
)
