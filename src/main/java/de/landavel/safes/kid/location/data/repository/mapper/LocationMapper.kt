package de.landavel.safes.kid.location.data.repository.mapper

import de.landavel.safes.kid.base.util.HashUtil
import de.landavel.safes.kid.location.data.local.entity.GeofenceHistoryEntity
import de.landavel.safes.kid.location.data.local.entity.GeofenceRuleEntity
import de.landavel.safes.kid.location.data.local.entity.LocationConfigEntity
import de.landavel.safes.kid.location.data.local.entity.LocationHistoryEntity
import de.landavel.safes.kid.location.data.remote.model.config.ConfigResponse
import de.landavel.safes.kid.location.data.remote.model.geofence_history.GeofenceListRequest
import de.landavel.safes.kid.location.data.remote.model.geofence_history.GeofenceRequest
import de.landavel.safes.kid.location.data.remote.model.geofence_rules.GeofenceRuleResponse
import de.landavel.safes.kid.location.data.remote.model.location_history.LocationListRequest
import de.landavel.safes.kid.location.data.remote.model.location_history.LocationRequest
import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.model.LocationConfig
import de.landavel.safes.kid.location.domain.model.LocationConfigType
import de.landavel.safes.kid.location.domain.model.geofence.GeofenceRuleType

/**
 * One row per config: default (no duration) and live.
 */
fun ConfigResponse.toLocationConfigEntities(): List<LocationConfigEntity> = listOf(
    LocationConfigEntity(
        interval = sendLocationConfig.default.interval.toInt(),
        distance = sendLocationConfig.default.distance,
        type = LocationConfigType.Default,
        duration = null
    ),
    LocationConfigEntity(
        interval = sendLocationConfig.live.interval.toInt(),
        distance = sendLocationConfig.live.distance,
        type = LocationConfigType.Live,
        duration = sendLocationConfig.live.duration
    )
)

/**
 * The polygon's coordinates are a GeoJSON point, longitude first.
 */
fun GeofenceRuleResponse.toGeofenceRuleEntity() = GeofenceRuleEntity(
    id = id,
    latitude = polygon.coordinates[1],
    longitude = polygon.coordinates[0],
    radius = polygon.radius,
    address = polygon.address
)

fun LocationConfigEntity.toLocationConfig() = LocationConfig(interval, distance, type, duration)

fun Location.toLocationHistoryEntity(lastEnteredGeofenceId: String?) = LocationHistoryEntity(
    id = HashUtil.toMD5("$time-$latitude-$longitude"),
    time = time,
    latitude = latitude,
    longitude = longitude,
    accuracy = accuracy,
    lastEnteredGeofenceId = lastEnteredGeofenceId
)

fun List<LocationHistoryEntity>.toLocationListRequest() = LocationListRequest(
    map { LocationRequest(it.latitude, it.longitude, it.accuracy, it.time, it.address, it.lastEnteredGeofenceId) }
)

fun List<GeofenceHistoryEntity>.toGeofenceListRequest() = GeofenceListRequest(
    map { GeofenceRequest(GeofenceRuleType.fromType(it.type), it.time, it.geofenceId) }
)
