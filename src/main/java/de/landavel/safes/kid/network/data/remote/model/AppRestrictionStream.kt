/*
 * Gson model holding the blocked flag read from the "is_block" JSON field.
 */
package de.landavel.safes.kid.network.data.remote.model

import com.google.gson.annotations.SerializedName

data class AppRestrictionStream(
    @SerializedName("is_block")
    val isBlocked: Boolean,
)
