/*
 * Converts the local storage entities for YouTube searches, YouTube watches, call logs and SMS
 * logs to their domain models and back, as extension functions. Entity-to-domain conversions copy
 * the stored id, while domain-to-entity conversions pass none and leave it to the entity
 * constructor. Call and SMS types are translated by paired when expressions with no else branch.
 * The compiler therefore requires each to cover every case, and a new type on either side breaks
 * the build until both directions are updated.
 */
package de.landavel.safes.kid.amt.data.local.mapper

import de.landavel.safes.kid.amt.data.local.model.CallTypeEntity
import de.landavel.safes.kid.amt.data.local.model.SMSTypeEntity
import de.landavel.safes.kid.amt.data.local.model.entity.CallLogEntity
import de.landavel.safes.kid.amt.data.local.model.entity.SMSLogEntity
import de.landavel.safes.kid.amt.data.local.model.entity.YoutubeSearchEntity
import de.landavel.safes.kid.amt.data.local.model.entity.YoutubeWatchEntity
import de.landavel.safes.kid.amt.domain.model.CallLog
import de.landavel.safes.kid.amt.domain.model.CallType
import de.landavel.safes.kid.amt.domain.model.SMSLog
import de.landavel.safes.kid.amt.domain.model.SMSType
import de.landavel.safes.kid.amt.domain.model.YoutubeSearch
import de.landavel.safes.kid.amt.domain.model.YoutubeWatch

/**
 * Arguments are positional, so they must follow the YoutubeSearch constructor's parameter order.
 */
fun YoutubeSearchEntity.toYoutubeSearch() =
    YoutubeSearch(id, query, time, blocked, keyword, category)

/**
 * Named arguments make this independent of the entity's parameter order.
 */
fun YoutubeSearch.toYoutubeSearchEntity() =
    YoutubeSearchEntity(query = query, time = time, blocked = blocked, keyword = keyword, category = category)

fun YoutubeWatchEntity.toYoutubeWatch() =
    YoutubeWatch(id, videoTitle, channelTitle, time, blocked, keyword, category)

fun YoutubeWatch.toYoutubeWatchEntity() =
    YoutubeWatchEntity(videoTitle = videoTitle, channelTitle = channelTitle, time = time, blocked = blocked, keyword = keyword, category = category)

fun CallLogEntity.toCallLog() =
    CallLog(id, number, name, duration, type.toCallType(), date)

fun CallTypeEntity.toCallType() =
    when (this) {
        CallTypeEntity.Incoming -> CallType.Incoming
        CallTypeEntity.Outgoing -> CallType.Outgoing
        CallTypeEntity.Blocked -> CallType.Blocked
        CallTypeEntity.Missed -> CallType.Missed
        CallTypeEntity.Rejected -> CallType.Rejected
        // The layers name this case differently: BlockedByLocalCallBlocker here,
        // BlockedByLocalBlocker in the domain.
        CallTypeEntity.BlockedByLocalCallBlocker -> CallType.BlockedByLocalBlocker
        CallTypeEntity.Unknown -> CallType.Unknown
    }

/**
 * The domain field time is stored under the entity field date.
 */
fun SMSLog.toSMSLogEntity() =
    SMSLogEntity(
        name = name,
        number = number,
        body = body,
        date = time,
        type = type.toSMSTypeEntity(),
        category = category,
        keyword = keyword,
        blocked = blocked
    )

/**
 * Entity date goes into the sixth positional slot, which toSMSLogEntity reads back as time.
 */
fun SMSLogEntity.toSmsLog() =
    SMSLog(id, name, number, body, type.toSMSType(), date, category, keyword, blocked)

fun SMSTypeEntity.toSMSType() =
    when (this) {
        SMSTypeEntity.Received -> SMSType.Received
        SMSTypeEntity.Sent -> SMSType.Sent
        SMSTypeEntity.Unknown -> SMSType.Unknown
    }

fun SMSType.toSMSTypeEntity() =
    when (this) {
        SMSType.Received -> SMSTypeEntity.Received
        SMSType.Sent -> SMSTypeEntity.Sent
        SMSType.Unknown -> SMSTypeEntity.Unknown
    }

fun CallLog.toCallLogEntity() =
    CallLogEntity(number = number, name = name, duration = duration, type = type.toCallTypeEntity(), date = date)

fun CallType.toCallTypeEntity() =
    when (this) {
        CallType.Incoming -> CallTypeEntity.Incoming
        CallType.Outgoing -> CallTypeEntity.Outgoing
        CallType.Blocked -> CallTypeEntity.Blocked
        CallType.Missed -> CallTypeEntity.Missed
        CallType.Rejected -> CallTypeEntity.Rejected
        // Mirror of the local-blocker case in toCallType.
        CallType.BlockedByLocalBlocker -> CallTypeEntity.BlockedByLocalCallBlocker
        CallType.Unknown -> CallTypeEntity.Unknown
    }
