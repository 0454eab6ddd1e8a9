/*
 * Holds only the id of a removed screen-time rule, read from the JSON key "_id".
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartScreenRemoveResponse(
    @SerializedName("_id")
    val smartScreenId: String,
)
