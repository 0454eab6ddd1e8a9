/*
 * Gson model of a contact; phone serializes under key "number".
 */
package de.landavel.safes.kid.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class ContactRequest(
    val name: String,
    @SerializedName("number")
    val phone: String,
)
