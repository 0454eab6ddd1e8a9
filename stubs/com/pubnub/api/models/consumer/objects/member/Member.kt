// STAND-IN, not PubNub's code: the channel-members results of PubNub's 7.x Kotlin SDK as this app uses them
// (PubnubController.getChannelInfo, chat/data/remote/model/PubnubChannelInfo.kt, ChatMapper), for a build without
// the SDK. Members are the uuids with a membership in the channel (PubNubBackend.addMembership).
package com.pubnub.api.models.consumer.objects.member

import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadata

/** How much of each member's uuid metadata getChannelMembers returns. */
enum class PNUUIDDetailsLevel { UUID_WITH_CUSTOM }

data class PNMember(
    val uuid: PNUUIDMetadata?,
)

/** [totalCount] is set when includeCount was true. */
data class PNMemberArrayResult(
    val totalCount: Int?,
    val data: Collection<PNMember>,
)
