/*
 * Converts between the network child profile, the local entity and the domain Child, flattening
 * the nested device id and name into top-level fields.
 */
package de.landavel.safes.kid.child.data.repository.mapper

import de.landavel.safes.kid.child.data.local.entity.ChildEntity
import de.landavel.safes.kid.child.data.remote.model.ChildResponse
import de.landavel.safes.kid.child.domain.model.Child

/**
 * The instant-block flag is not carried into the entity; the worker hands it to the repository
 * separately.
 */
fun ChildResponse.toChildEntity() = ChildEntity(
    childId = id,
    deviceId = device.id,
    deviceName = device.deviceName,
    name = name,
    birthYear = birthYear,
    gender = gender,
    avatar = avatar,
)

fun ChildEntity.toChild() = Child(
    childId = childId,
    deviceId = deviceId,
    name = name,
    birthYear = birthYear,
    gender = gender,
    deviceName = deviceName,
    avatar = avatar,
)
