/*
 * Request body to start a chat, sent as the members and chat_type JSON fields.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateChannelRequest(
    @SerializedName("members") val members: List<CreateChatMemberRequest>,
    @SerializedName("chat_type") val chatType: String
)
