/*
 * Gson model for one action, with the JSON "is_active" key mapped to isActive.
 */
package de.landavel.safes.kid.access.data.remote

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    val name: String,
    @SerializedName("is_active")
    val isActive: Boolean,
)
