/*
 * Converts chat data between PubNub SDK results, the app's remote request and response models,
 * local database entities and domain models. Incoming memberships, member lists and messages
 * become local entities, and those entities later become domain objects for display. Domain
 * parameters go the other way into request bodies for the backend. The private helpers read a
 * channel's kind from its id string, so one id decides both the entity flags and the domain
 * ChannelType. Message, member and permission entity ids are MD5 hashes of the mapped data, so
 * mapping the same data again gives the same id.
 */
package de.landavel.safes.kid.chat.data.repository.mapper

import com.pubnub.api.models.consumer.access_manager.v3.PNToken
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembership
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import de.landavel.safes.kid.base.util.DateUtil
import de.landavel.safes.kid.base.util.HashUtil
import de.landavel.safes.kid.base.util.JsonUtil
import de.landavel.safes.kid.base.util.model.DateFormat
import de.landavel.safes.kid.base.util.model.TimeFormat
import de.landavel.safes.kid.chat.data.local.model.ChannelAccessEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.kid.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.kid.chat.data.local.model.LastMessageEntity
import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import de.landavel.safes.kid.chat.data.remote.model.ChannelMetaDataResponse
import de.landavel.safes.kid.chat.data.remote.model.ChannelTimeTokenResponse
import de.landavel.safes.kid.chat.data.remote.model.ChannelsTimeTokenResponse
import de.landavel.safes.kid.chat.data.remote.model.ChatContactResponse
import de.landavel.safes.kid.chat.data.remote.model.CreateChannelRequest
import de.landavel.safes.kid.chat.data.remote.model.CreateChannelResponse
import de.landavel.safes.kid.chat.data.remote.model.CreateChatMemberRequest
import de.landavel.safes.kid.chat.data.remote.model.PrivateChannelExistResponse
import de.landavel.safes.kid.chat.data.remote.model.PubnubChannelInfo
import de.landavel.safes.kid.chat.data.remote.model.SetChannelLastSeenRequest
import de.landavel.safes.kid.chat.data.util.PubnubTimeUtil
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import de.landavel.safes.kid.chat.domain.model.ChannelTimeToken
import de.landavel.safes.kid.chat.domain.model.ChannelType
import de.landavel.safes.kid.chat.domain.model.ChannelsTimeToken
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.model.ChatContact
import de.landavel.safes.kid.chat.domain.model.CreateChannel
import de.landavel.safes.kid.chat.domain.model.CreateChannelParam
import de.landavel.safes.kid.chat.domain.model.LastMessage
import de.landavel.safes.kid.chat.domain.model.MemberRole
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.model.MessageStatus
import de.landavel.safes.kid.chat.domain.model.MessageType
import de.landavel.safes.kid.chat.domain.model.PrivateChannelExist

import okhttp3.internal.toLongOrDefault

/**
 * A null name becomes the literal "Parent".
 */
fun ChatContactResponse.toChatContact() = ChatContact(
    id = id,
    avatar = avatar,
    name = name ?: "Parent",
    role = if (this.role == "parent") MemberRole.Parent else MemberRole.Parent,
)

/**
 * Returns null when the membership has no channel id. Group channels (ids containing "_gp_") take
 * name and avatar from the channel's custom map, with "-" when the name is missing or empty. Every
 * other channel gets the name "-" and no avatar. Its pvChannelUserId is the first metadata member
 * whose id differs from uuid, for example members ["a","b"] with uuid "a" gives "b". A null uuid
 * matches no member, so the first member is taken.
 */
fun PNChannelMembership.toChannelEntity(uuid: String?): ChannelEntity? {
    if (channel?.id == null) return null
    if (channel?.id.groupChannel()) {
        val type = channel?.custom as? Map<*, *>
        val title = type?.get("name")?.toString()
        return channel?.let { channel ->
            channel.id?.let {
                ChannelEntity(
                    id = it,
                    avatar = type?.get("avatar")?.toString(),
                    channelName = if (title.isNullOrEmpty()) "-" else title,
                    isDefaultGroup = channel.id.defaultChannel(),
                    isGroup = true,
                )
            }
        }
    } else {
        val type = channel?.custom as? Map<*, *>
        // The custom map is turned into text and parsed as ChannelMetaDataResponse. runCatching
        // makes a parse failure yield null, so pvChannelUserId stays null and the entity is still
        // built.
        val data = type?.toString()
        val metaData = data?.let {
            runCatching { JsonUtil.gson.fromJson(it, ChannelMetaDataResponse::class.java) }
                .getOrNull()
        }
        return channel?.let { channel ->
            channel.id?.let {
                ChannelEntity(
                    id = it,
                    channelName = "-",
                    avatar = null,
                    isDefaultGroup = channel.id.defaultChannel(),
                    isGroup = false,
                    pvChannelUserId = metaData?.members?.firstOrNull { id -> id != uuid }
                )
            }
        }
    }
}

// Channel ids encode their kind: "_df" default, "_an" announcement, "_gp_" group.
private fun String?.defaultChannel(): Boolean = this?.lowercase()?.endsWith("_df") ?: false

private fun String?.announcementChannel(): Boolean = this?.lowercase()?.endsWith("_an") ?: false

/**
 * All three checks ignore case, and a null id counts as none of the kinds.
 */
private fun String?.groupChannel(): Boolean = this?.lowercase()?.contains("_gp_") ?: false

/**
 * Members with no uuid object or no user id are dropped rather than failing the list. The row id
 * is the MD5 of "channelId-userId". The same user in two channels therefore gets two distinct
 * rows, and mapping one pair again gives the same id. A missing or empty name becomes "-".
 */
fun PubnubChannelInfo.toChannelMemberEntity(): List<ChannelMemberEntity> {
    val channelId = this.channelId
    return this.members.mapNotNull { member ->
        val uuid = member.uuid ?: return@mapNotNull null
        val userId = uuid.id ?: return@mapNotNull null
        val customMap = uuid.custom as? Map<*, *>
        val rawName = customMap?.get("name")?.toString()
        val name = if (rawName.isNullOrEmpty()) "-" else rawName
        val avatar = customMap?.get("avatar")?.toString()
        val entityId = HashUtil.toMD5("$channelId-$userId")
        ChannelMemberEntity(
            id = entityId,
            userId = userId,
            channelId = channelId,
            name = name,
            avatar = avatar,
        )
    }
}

/**
 * The announcement check runs first, so "x_gp_1_an" is Announcement, "x_gp_1" is Group, and any
 * other id is OneToOne.
 */
fun ChannelEntity.toChatChannel(): ChatChannel = ChatChannel(
    id = this.id,
    avatar = this.avatar,
    name = this.channelName,
    unreadMessages = this.unreadMessagesCount,
    isDeleted = this.isDeleted,
    isGroup = this.isGroup,
    type = if (this.id.announcementChannel()) {
        ChannelType.Announcement
    } else if (this.id.groupChannel()) {
        ChannelType.Group
    } else {
        ChannelType.OneToOne
    },
    size = this.size,
)

/**
 * Maps one message from fetched history. It returns null when the payload can't be parsed into a
 * Map or the sender uuid is null. The text comes from the "actual_message" key, or "" when that
 * key is missing. The id is the MD5 of "millis-senderId". A history message and the same message
 * received live therefore map to the same id when their time tokens match.
 */
fun PNFetchMessageItem.toMessageEntity(
    userId: String,
    channelId: String,
): MessageEntity? {
    val message = runCatching { JsonUtil.gson.fromJson(this.message, Map::class.java) }
        .getOrNull() ?: return null

    val senderId = uuid ?: return null

    val time = PubnubTimeUtil.timeTokenToMillis(timetoken)
    return MessageEntity(
        id = HashUtil.toMD5("$time-$senderId"),
        message = (message["actual_message"]?.toString() ?: ""),
        time = time,
        timeToken = timetoken,
        type = senderId.let {
            // A message counts as Send only when the sender equals the current user, and every
            // other sender gives Received.
            if (it == userId) {
                MessageType.Send
            } else {
                MessageType.Received
            }
        },
        status = MessageStatus.Sent,
        channelId = channelId,
        senderId = senderId,
    )
}

/**
 * Maps a live message the same way as the history variant. It also returns null when the time
 * token is null. Since userId may be null and senderId is never null here, a null userId marks
 * every message as Received.
 */
fun PNMessageResult.toMessageEntity(
    userId: String?,
    channelId: String,
): MessageEntity? {
    val message = runCatching { JsonUtil.gson.fromJson(this.message, Map::class.java) }
        .getOrNull() ?: return null

    val senderId = publisher ?: return null
    val timeToken = timetoken ?: return null
    val time = PubnubTimeUtil.timeTokenToMillis(timeToken)

    return MessageEntity(
        id = HashUtil.toMD5("$time-$senderId"),
        message = (message["actual_message"]?.toString() ?: ""),
        time = time,
        timeToken = timetoken ?: 0L,
        type = senderId.let {
            if (it == userId) {
                MessageType.Send
            } else {
                MessageType.Received
            }
        },
        status = MessageStatus.Sent,
        channelId = channelId,
        senderId = senderId,
    )
}

/**
 * The display time is a month-day plus hour-minute string, or "" when the formatter returns null.
 * The header is a relative day label for the same millis. Sender name and avatar come from the
 * caller because the entity doesn't store them.
 */
fun MessageEntity.toMessage(senderAvatar: String?, senderName: String?): Message = Message(
    id = id,
    message = message,
    time = DateUtil.parseUnixDateTime(
        timeInMillis = this@toMessage.time,
        dateFormat = DateFormat.MonthDay,
        timeFormat = TimeFormat.HourMinuet,
    ).time ?: "",
    timeToken = timeToken,
    type = type,
    status = status,
    channelId = channelId,
    header = getHeader(this.time),
    senderAvatar = senderAvatar,
    senderName = senderName,
    senderId = senderId,
)

private fun getHeader(timestampMillis: Long): String = DateUtil.relativeChatDay(timestampMillis)

/**
 * The relative time becomes "" when DateUtil can't produce one.
 */
fun LastMessageEntity.toLastMessage(): LastMessage = LastMessage(
    channelId = channelId,
    lastMessage = this.message,
    time = DateUtil.parseRelativeDate(this.time) ?: "",
)

fun ChannelMemberEntity.toChannelMember(): ChannelMember = ChannelMember(
    name = name,
    avatar = avatar,
)

/**
 * The stored millis are recomputed from timeToken, so the entity's time always follows the token.
 */
fun Message.toMessageEntity(): MessageEntity = MessageEntity(
    id = id,
    channelId = channelId,
    message = message,
    type = type,
    status = status,
    time = PubnubTimeUtil.timeTokenToMillis(timeToken),
    timeToken = timeToken,
    senderId = senderId,
)

/**
 * first is the resource pattern and second holds its granted flags. Because the id is the MD5 of
 * the pattern, mapping the same pattern again gives the same id.
 */
fun Pair<String, PNToken.PNResourcePermissions>.toChannelRule(): ChannelPermissionEntity {
    return ChannelPermissionEntity(
        id = HashUtil.toMD5(first),
        pattern = this.first,
        read = this.second.read,
        write = this.second.write,
        get = this.second.get,
        delete = this.second.delete,
        update = this.second.update,
        manage = this.second.manage,
        join = this.second.join,
    )
}

fun PrivateChannelExistResponse.toPrivateChannelExist(): PrivateChannelExist = PrivateChannelExist(
    isChannelExist = this.isChannelExist,
    channelId = this.channelId,
)

fun CreateChannelResponse.toCreateChannel(): CreateChannel = CreateChannel(
    channelId = channelId,
)

/**
 * Always builds a private ("pv") request with the contact as its only member. The when is used as
 * a value, so it must cover every MemberRole, and adding a role won't compile until it gets a
 * string here.
 */
fun CreateChannelParam.toCreateChannelRequest(): CreateChannelRequest {
    val memberId = this.contact.id
    val role = when (contact.role) {
        MemberRole.Parent -> "parent"
    }
    return CreateChannelRequest(
        members = listOf(
            CreateChatMemberRequest(
                id = memberId,
                role = role,
            ),
        ),
        chatType = "pv",
    )
}

/**
 * The receiver string is the channel id, and the time is sent as its decimal text.
 */
fun String.toSetChannelLastSeenRequest(currentTime: Long) = SetChannelLastSeenRequest(
    channelId = this,
    time = currentTime.toString(),
)

/**
 * Text that isn't a valid Long becomes 0, for example "abc" gives 0 and "17000" gives 17000.
 */
fun ChannelTimeTokenResponse.toChannelTimeTokens() = ChannelTimeToken(
    time = this.time.toLongOrDefault(0L),
    channelId = this.channelId,
)

/**
 * Each entry is converted with toChannelTimeTokens, keeping the list order.
 */
fun ChannelsTimeTokenResponse.toChannelsTimeToken() = ChannelsTimeToken(
    channelTimeTokens = this.timeTokens.map { it.toChannelTimeTokens() },
)

/**
 * The channel id is passed in separately because the permission row is keyed by pattern. A null
 * permission yields the no-access entity for that channel, so callers always get an entity.
 */
fun ChannelPermissionEntity?.toChannelAccessEntity(channelId: String): ChannelAccessEntity =
    if (this != null) {
        ChannelAccessEntity(
            channelId = channelId,
            read = this.read,
            write = this.write,
            get = this.get,
            delete = this.delete,
            update = this.update,
            manage = this.manage,
            join = this.join,
        )
    } else {
        ChannelAccessEntity.createNoAccessChannelEntity(channelId)
    }
