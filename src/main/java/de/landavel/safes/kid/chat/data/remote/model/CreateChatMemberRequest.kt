/*
 * Gson request body pairing a member id, sent under the key _id, with a role string.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateChatMemberRequest(
    @SerializedName("_id")
    val id: String,
    val role: String
)
