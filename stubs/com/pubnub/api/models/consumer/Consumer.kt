// STAND-IN, not PubNub's code: PNStatus, PNBoundedPage and PNPublishResult of PubNub's 7.x Kotlin SDK as this
// app uses them (chat/data/local/PubnubController.kt), for a build without the SDK.
package com.pubnub.api.models.consumer

/**
 * Outcome of a request or subscribe-loop event. statusCode follows HTTP: 200 ok, 400 bad request,
 * 403 forbidden (missing right, bad or expired token, token of another uuid), 404 not found;
 * 0 when the service can't be reached (PubNubBackend.setReachable(false)).
 */
class PNStatus(
    val error: Boolean,
    val statusCode: Int,
    private val reason: String? = null,
) {
    override fun toString(): String = "PNStatus(error=$error, statusCode=$statusCode" +
        (reason?.let { ", reason=$it" } ?: "") + ")"
}

/**
 * History window for fetchMessages: [start] exclusive upper bound (only older messages), [end] inclusive lower
 * bound, [limit] the most messages per channel (default and maximum 100 for one channel, 25 for several). The
 * newest messages of the window are returned, oldest first.
 */
data class PNBoundedPage(
    val start: Long? = null,
    val end: Long? = null,
    val limit: Int? = null,
)

/** Result of publish: the timetoken the service gave the message. */
data class PNPublishResult(val timetoken: Long)
