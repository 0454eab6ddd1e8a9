/*
 * Gson response saying whether a private channel exists; channelId is read from channel_name and
 * may be null.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class PrivateChannelExistResponse(
    @SerializedName("is_channel_exist")
    val isChannelExist: Boolean,
    @SerializedName("channel_name")
    val channelId: String?
)
