// STAND-IN, not PubNub's code: the subscribe events of PubNub's 7.x Kotlin SDK as this app reads them
// (PubnubController's SubscribeCallback, ChatMapper PNMessageResult.toMessageEntity), for a build without the SDK.
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

/** A message delivered live: the channel, the payload as published (JSON), publisher uuid and timetoken. */
data class PNMessageResult(
    val channel: String,
    val message: JsonElement,
    val publisher: String?,
    val timetoken: Long?,
)

/** A presence event (join, leave, ...); the stand-in has no presence and never produces one. */
data class PNPresenceEventResult(
    val event: String?,
)
