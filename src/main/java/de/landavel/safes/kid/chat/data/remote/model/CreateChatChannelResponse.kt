/*
 * Gson response for creating a chat channel; the child token is declared non-null, while
 * channel_id may be null.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateChatChannelResponse(
    @SerializedName("childPubnubtoken")
    val pubnubChildToParentToken: String,
    @SerializedName("channel_id")
    val channelId: String?,
)
