// STAND-IN, not PubNub's code: SubscribeCallback of PubNub's 7.x Kotlin SDK as this app uses it
// (chat/data/local/PubnubController.kt), for a build without the SDK. Events come from standin.pubnub.PubNubBackend,
// on the client's own event thread, never on the caller's.
package com.pubnub.api.callbacks

import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

abstract class SubscribeCallback {
    /** Subscribe loop status: connected (error false) or a failure such as 403 (no READ right / bad token). */
    abstract fun status(pubnub: PubNub, pnStatus: PNStatus)

    /** A message published on a subscribed channel (also one this client published itself). */
    open fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {}

    /** Presence events; the stand-in has no presence, so this is never called. */
    open fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {}
}
