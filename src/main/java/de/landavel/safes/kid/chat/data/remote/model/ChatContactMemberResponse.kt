/*
 * Gson model of a chat contact member; id is read from _id, and name and avatar can be null.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChatContactMemberResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("full_name")
    val name: String?,
    val avatar: String?,
)
