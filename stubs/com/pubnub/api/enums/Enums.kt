// STAND-IN, not PubNub's code: the enums of PubNub's 7.x Kotlin SDK (com.pubnub:pubnub-kotlin) that this app
// names (chat/data/local/PubnubController.kt), written from those calls for a build without the SDK. The service
// they configure is standin.pubnub.PubNubBackend (stubs/standin/pubnub/).
package com.pubnub.api.enums

/** Logging of requests; the stand-in makes no HTTP requests, so it has nothing to log. */
enum class PNLogVerbosity { NONE }

/** Push service of a device registration (recorded by PubNubBackend). */
enum class PNPushType { FCM }

/** Push environment of a device registration (recorded by PubNubBackend). */
enum class PNPushEnvironment { PRODUCTION }

/**
 * What the subscribe loop does when the service can't be reached (PubNubBackend.setReachable(false)): NONE gives
 * up the subscription, LINEAR keeps it and catches up on the missed messages when the service is back.
 */
enum class PNReconnectionPolicy { NONE, LINEAR }
