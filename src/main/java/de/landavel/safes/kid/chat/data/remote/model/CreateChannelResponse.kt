/*
 * Start-chat reply; channel_name becomes channelId and may be null.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateChannelResponse(
    @SerializedName("channel_name") val channelId: String?
)
