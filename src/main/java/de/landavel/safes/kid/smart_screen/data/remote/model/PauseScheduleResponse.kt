/*
 * Pause status of a schedule time slot: JSON is_active maps to isActive, and date may be null.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class PauseScheduleResponse(
    @SerializedName("is_active")
    val isActive: Boolean,
    val date: String?
)
