// STAND-IN, not PubNub's code: the memberships results of PubNub's 7.x Kotlin SDK as this app uses them
// (PubnubController.fetchChannelList, ChatMapper.toChannelEntity), for a build without the SDK. Memberships come
// from PubNubBackend.addMembership.
package com.pubnub.api.models.consumer.objects.membership

import com.pubnub.api.models.consumer.objects.channel.PNChannelMetadata

/** How much of each channel's metadata getMemberships returns. */
enum class PNChannelDetailsLevel { CHANNEL_WITH_CUSTOM }

data class PNChannelMembership(
    val channel: PNChannelMetadata?,
)

data class PNChannelMembershipArrayResult(
    val data: Collection<PNChannelMembership>,
)
