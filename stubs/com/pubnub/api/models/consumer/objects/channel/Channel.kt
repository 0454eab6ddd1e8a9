// STAND-IN, not PubNub's code: the channel metadata of PubNub's 7.x Kotlin SDK as this app reads it
// (ChatMapper PNChannelMembership.toChannelEntity), for a build without the SDK. Set by
// PubNubBackend.setChannelMetadata / addMembership.
package com.pubnub.api.models.consumer.objects.channel

/** [custom] is the channel's JSON object (a Map: name, avatar, members, ...), null when not set. */
data class PNChannelMetadata(
    val id: String?,
    val custom: Any?,
)
