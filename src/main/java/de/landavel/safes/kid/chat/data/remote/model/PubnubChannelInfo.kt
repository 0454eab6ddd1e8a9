/*
 * Groups a PubNub channel id, an optional size and that channel's PNMember list.
 */
package de.landavel.safes.kid.chat.data.remote.model

import com.pubnub.api.models.consumer.objects.member.PNMember

data class PubnubChannelInfo(
    val channelId: String,
    val size: Int?,
    val members: List<PNMember>
)
