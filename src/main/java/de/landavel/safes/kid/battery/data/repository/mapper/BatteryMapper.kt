/*
 * Converts battery data between shapes: a reading becomes a stored entity stamped with the current
 * time, a stored entity becomes a domain Battery, and a Battery becomes a remote request.
 */
package de.landavel.safes.kid.battery.data.repository.mapper

import de.landavel.safes.kid.battery.data.local.entity.BatteryEntity
import de.landavel.safes.kid.battery.data.remote.model.BatteryRequest
import de.landavel.safes.kid.battery.domain.model.Battery
import de.landavel.safes.kid.battery.domain.model.BatteryParam

internal fun BatteryParam.toBatteryEntity(): BatteryEntity = BatteryEntity(
  percentage = this.percentage,
  charging = this.isCharging,
  timestamp = System.currentTimeMillis().toString()
)

internal fun Battery.toBatteryRequest(): BatteryRequest = BatteryRequest(
  percentage = this.percentage.toString(),
  "100",
  time = this.timestamp.toLongOrNull() ?: 0L,
  charging = this.charging
)

internal fun BatteryEntity.toBattery(): Battery = Battery(
  percentage = this.percentage,
  charging = this.charging,
  timestamp = this.timestamp
)
