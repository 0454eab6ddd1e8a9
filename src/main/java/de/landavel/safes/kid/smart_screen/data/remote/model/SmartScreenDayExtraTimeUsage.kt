/*
 * Pairs an optional date with the extra usage value read from the JSON key "extra_usage".
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartScreenDayExtraTimeUsage(
    val date: String?,
    @SerializedName("extra_usage")
    val extraUsage: Long,
)
