/*
 * Gson model reading one block flag from the "is_blocked" key.
 */
package de.landavel.safes.kid.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class RuleResponse(
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
