// STAND-IN, not PubNub's code: results of the push-registration calls of PubNub's 7.x Kotlin SDK
// (PubnubController.registerFcm / unregisterFcm, which ignore them), for a build without the SDK. The registrations
// are recorded by standin.pubnub.PubNubBackend (pushRegistrations()).
package com.pubnub.api.models.consumer.push

class PNPushAddChannelResult

class PNPushRemoveAllChannelsResult
