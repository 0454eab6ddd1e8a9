/*
 * Gson request body pairing a channel_id with a time_token, which is sent as a string.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class SetChannelLastSeenRequest(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("time_token")
    val time: String
)
