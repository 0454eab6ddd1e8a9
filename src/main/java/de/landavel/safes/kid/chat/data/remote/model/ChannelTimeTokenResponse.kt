/*
 * One channel's time token; JSON channel_id maps to channelId, and time arrives as text.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChannelTimeTokenResponse(
    val time: String,
    @SerializedName("channel_id") val channelId: String
)
