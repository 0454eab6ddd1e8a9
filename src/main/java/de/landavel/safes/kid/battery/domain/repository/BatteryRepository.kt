/*
 * Storage contract for battery states, with suspend calls to save a param, read the latest reading
 * or null, and remove all.
 */
package de.landavel.safes.kid.battery.domain.repository

import de.landavel.safes.kid.battery.domain.model.Battery
import de.landavel.safes.kid.battery.domain.model.BatteryParam

interface BatteryRepository {

    fun initialize()

    fun terminate()

    fun syncBatteryState()

    suspend fun saveBatteryState(param: BatteryParam)

    suspend fun getLastBatteryState(): Battery?

    suspend fun removeAll()

}
