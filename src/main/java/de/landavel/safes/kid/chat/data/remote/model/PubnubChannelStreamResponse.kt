/*
 * Gson response carrying only a channel name, read from the channel_name key.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class PubnubChannelStreamResponse(
    @SerializedName("channel_name")
    val channelName: String
)
