/*
 * Wraps the time_tokens JSON array, one entry per channel.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChannelsTimeTokenResponse(
    @SerializedName("time_tokens")
    val timeTokens: List<ChannelTimeTokenResponse>
)
