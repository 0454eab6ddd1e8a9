/*
 * Gson model for one feature, mapping the JSON "_id" and "is_active" keys to id and isActive, with
 * its actions nested as ActionResponse entries.
 */
package de.landavel.safes.kid.access.data.remote

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
    @SerializedName("_id")
    val id: String,
    val name: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    val actions: List<ActionResponse>,
)
