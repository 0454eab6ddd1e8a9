// STAND-IN, not PubNub's code: the history results of PubNub's 7.x Kotlin SDK as this app reads them
// (chat/data/local/PubnubController.kt, chat/data/repository/mapper/ChatMapper.kt), for a build without the SDK.
package com.pubnub.api.models.consumer.history

import com.google.gson.JsonElement

/** One stored message: publisher uuid, the published payload as JSON, its timetoken. */
data class PNFetchMessageItem(
    val uuid: String?,
    val message: JsonElement,
    val timetoken: Long,
)

/** fetchMessages: per channel, the messages of the window oldest first; channels without any are left out. */
data class PNFetchMessagesResult(
    val channels: Map<String, List<PNFetchMessageItem>>,
)

/** messageCounts: per channel, the number of stored messages with a timetoken after the one given. */
data class PNMessageCountResult(
    val channels: Map<String, Long>,
)
