/*
 * Suspend use case that takes a battery param, saves it through the repository, then starts a
 * sync, and returns Unit.
 */
package de.landavel.safes.kid.battery.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.battery.domain.model.BatteryParam
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository
import javax.inject.Inject

class StoreAndSyncBatteryState @Inject constructor(
    private val repository: BatteryRepository
) : InternalSuspendUseCase<BatteryParam, Unit>() {

    override suspend fun execute(param: BatteryParam) {
        repository.saveBatteryState(param)
        // Runs only after the save returns, so a save that throws skips the sync.
        repository.syncBatteryState()
    }

}
