/*
 * Converts smart screen sync responses into Room entities, and stored entities into domain rules.
 * Every day value passes through WeekDay.getWeekDay(day.toInt()).name, so stored day columns hold
 * WeekDay names rather than raw numbers. Schedule days and app rule days get ids hashed from their
 * parent id and day, so mapping the same input again always yields the same id.
 */
package de.landavel.safes.kid.smart_screen.data.mapper

import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.base.util.HashUtil
import de.landavel.safes.kid.base.util.TimeUtil
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleDayTimeEntity
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity
import de.landavel.safes.kid.smart_screen.data.remote.model.ScheduleDayRuleResponse
import de.landavel.safes.kid.smart_screen.data.remote.model.ScheduleResponse
import de.landavel.safes.kid.smart_screen.data.remote.model.ScheduleTimeResponse
import de.landavel.safes.kid.smart_screen.data.remote.model.SmartAppApplicationResponse
import de.landavel.safes.kid.smart_screen.data.remote.model.SmartAppDayRuleResponse
import de.landavel.safes.kid.smart_screen.data.remote.model.SmartScreenDayRuleResponse
import de.landavel.safes.kid.smart_screen.data.remote.model.SmartScreenResponse
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenCurrentDayLimitation
import de.landavel.safes.kid.smart_screen.domain.model.SmartScreenRule
import de.landavel.safes.kid.smart_screen.domain.model.TimeRule

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

/**
 * Only the enabled flag is copied; id stays at its default 0, the single row key.
 */
fun SmartScreenResponse.toSmartScreenEntity(): SmartScreenEntity =
    SmartScreenEntity(
        enabled = enabled
    )

/**
 * id and smartScreenId are left at 0, so Room generates id on insert and the row points at the
 * single smart_screen row. Extra usage comes from the nested extraTime object, whose date may be
 * null.
 */
fun SmartScreenDayRuleResponse.toSmartScreenDayEntity(): SmartScreenDayEntity =
    SmartScreenDayEntity(
        day = WeekDay.getWeekDay(day.toInt()).name,
        enabled = enabled,
        duration = duration.toInt(),
        extraDuration = extraTime.extraUsage.toInt(),
        extraUsageDate = extraTime.date
    )

/**
 * Day name and enabled flag are dropped; only the time budget values reach the domain rule.
 */
fun SmartScreenDayEntity.toSmartScreenRule(): SmartScreenRule =
    SmartScreenRule(
        duration = duration,
        extraDuration = extraDuration,
        extraUsageDate = extraUsageDate
    )

/**
 * Returns null whenever smart screen is off, whatever this day's own enabled flag says. With it on
 * and duration 0, a limitation with isDurationZeroDefined true is returned rather than null.
 */
fun SmartScreenDayEntity.toSmartScreenCurrentDayLimitation(isSmartScreenEnable: Boolean): SmartScreenCurrentDayLimitation? =
    if(!isSmartScreenEnable) null
    else SmartScreenCurrentDayLimitation(
        totalDuration = duration,
        formattedTotalDuration = TimeUtil.toDuration(duration),
        isDurationZeroDefined = duration == 0
    )

fun ScheduleResponse.toScheduleEntity() =
    ScheduleEntity(
        id = id,
        name = name,
        enabled = enabled
    )

/**
 * Day and scheduleId come from the caller; the nested pause object is flattened into isPaused and
 * pausedDate.
 */
fun ScheduleTimeResponse.toScheduleTimeEntity(day: String, scheduleId: String) =
    ScheduleDayTimeEntity(
        day = WeekDay.getWeekDay(day.toInt()).name,
        scheduleId = scheduleId,
        startTime = startTime,
        endTime = endTime,
        isPaused = pause.isActive,
        pausedDate = pause.date
    )

/**
 * For scheduleId abc and a day mapped to name D the hash input is abc-D, giving one id per
 * schedule and day pair.
 */
fun ScheduleDayRuleResponse.toScheduleDayRuleEntity(scheduleId: String) =
    ScheduleDayEntity(
        // Stable id: MD5 of "<scheduleId>-<day name>"
        id = HashUtil.toMD5("$scheduleId-" + WeekDay.getWeekDay(day.toInt()).name),
        scheduleId = scheduleId,
        day = WeekDay.getWeekDay(day.toInt()).name,
        enabled = enabled
    )

/**
 * ruleId may be null and is stored unchanged as appRuleId.
 */
fun SmartAppApplicationResponse.toSmartAppRuleEntity(ruleType: String, ruleId: String?) =
    SmartAppRuleEntity(
        packageId = packageId,
        ruleType = ruleType,
        appRuleId = ruleId
    )

/**
 * Unlike schedule days, the hash input is the raw day value, not its WeekDay name, with no
 * separator; the result is 32 lowercase hex characters.
 */
fun SmartAppDayRuleResponse.toSmartAppRuleDayEntity(smartAppRuleId: String) =
    SmartAppRuleDayEntity(
        // Stable id: hex MD5 of rule id followed by the raw day value
        id = String(Hex.encodeHex(DigestUtils.md5(smartAppRuleId + day))),
        day = WeekDay.getWeekDay(day.toInt()).name,
        duration = duration.toInt(),
        enabled = enabled,
        appRuleId = smartAppRuleId
    )

/**
 * Day and pause state are dropped; only the time window is kept.
 */
fun ScheduleDayTimeEntity.toTimeRule(): TimeRule =
    TimeRule(
        startTime = startTime,
        endTime = endTime
    )
