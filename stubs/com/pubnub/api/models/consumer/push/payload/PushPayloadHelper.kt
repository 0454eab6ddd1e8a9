// STAND-IN, not PubNub's code: PushPayloadHelper of PubNub's 7.x Kotlin SDK as this app uses it
// (PubnubController.getMessageWithFcmPayload), for a build without the SDK.
// build() gives the message to publish: the common payload's keys at the top level, the FCM part under "pn_gcm"
// ({"data": {...}, <custom keys such as "pn_exceptions">}). PubNubBackend reads "pn_gcm" to deliver pushes.
package com.pubnub.api.models.consumer.push.payload

class PushPayloadHelper {
    var fcmPayload: FCMPayload? = null
    var commonPayload: Map<String, Any>? = null

    fun build(): Map<String, Any> {
        val payload = LinkedHashMap<String, Any>()
        commonPayload?.let { payload.putAll(it) }
        fcmPayload?.let { payload["pn_gcm"] = it.toMap() }
        return payload
    }

    class FCMPayload {
        /** FCM data message: what the receiving app's FirebaseMessagingService gets as RemoteMessage.data. */
        var data: Map<String, Any>? = null
        /** Extra keys of the pn_gcm object, e.g. "pn_exceptions" (device tokens not to push to). */
        var custom: Map<String, Any>? = null

        fun toMap(): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            data?.let { map["data"] = it }
            custom?.let { map.putAll(it) }
            return map
        }
    }
}
