package de.landavel.safes.kid.amt.data.remote.mapper

import de.landavel.safes.kid.amt.data.local.mapper.toCallTypeEntity
import de.landavel.safes.kid.amt.data.local.mapper.toSMSTypeEntity
import de.landavel.safes.kid.amt.data.local.model.entity.AMTCategoryRuleEntity
import de.landavel.safes.kid.amt.data.local.model.entity.AMTExceptionRuleEntity
import de.landavel.safes.kid.amt.data.remote.model.AMTCategoryResponse
import de.landavel.safes.kid.amt.data.remote.model.AMTExceptionResponse
import de.landavel.safes.kid.amt.data.remote.model.CallLogRequest
import de.landavel.safes.kid.amt.data.remote.model.SMSLogRequest
import de.landavel.safes.kid.amt.data.remote.model.YoutubeSearchRequest
import de.landavel.safes.kid.amt.data.remote.model.YoutubeWatchRequest
import de.landavel.safes.kid.amt.domain.model.CallLog
import de.landavel.safes.kid.amt.domain.model.SMSLog
import de.landavel.safes.kid.amt.domain.model.YoutubeSearch
import de.landavel.safes.kid.amt.domain.model.YoutubeWatch

fun toAMTCategoryRuleEntity(response: AMTCategoryResponse) =
    AMTCategoryRuleEntity(category = response.category, blocked = response.blocked)

fun toAMTExceptionRuleEntity(response: AMTExceptionResponse) =
    AMTExceptionRuleEntity(exception = response.exception, blocked = response.blocked)

/**
 * Types are sent by their stored names ("incoming", "local_blocked", "sent", …).
 */
fun CallLog.toCallLogRequest() =
    CallLogRequest(number, name, duration, type.toCallTypeEntity().name, date)

fun SMSLog.toSMSLogRequest() =
    SMSLogRequest(number, name, body, type.toSMSTypeEntity().name, time, category, keyword, blocked)

fun YoutubeSearch.toYoutubeSearchRequest() =
    YoutubeSearchRequest(query, time, category, keyword, blocked)

fun YoutubeWatch.toYoutubeWatchRequest() =
    YoutubeWatchRequest(videoTitle, channelTitle, time, category, keyword, blocked)
