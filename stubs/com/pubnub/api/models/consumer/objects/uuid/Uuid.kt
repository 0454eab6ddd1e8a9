// STAND-IN, not PubNub's code: the UUID metadata of PubNub's 7.x Kotlin SDK as this app reads it
// (PubnubController.getPvChannelsAvatarAndName, ChatMapper.toChannelMemberEntity), for a build without the SDK.
// Set by PubNubBackend.setUuidMetadata.
package com.pubnub.api.models.consumer.objects.uuid

/** [custom] is the JSON object set for the uuid (a Map), null when not requested or not set. */
data class PNUUIDMetadata(
    val id: String?,
    val name: String?,
    val custom: Any?,
)

data class PNUUIDMetadataResult(
    val data: PNUUIDMetadata?,
)
