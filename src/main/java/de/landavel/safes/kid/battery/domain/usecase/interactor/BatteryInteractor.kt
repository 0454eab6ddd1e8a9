/*
 * Holds the injected StoreAndSyncBatteryState use case as one dependency that callers can reach.
 */
package de.landavel.safes.kid.battery.domain.usecase.interactor

import de.landavel.safes.kid.battery.domain.usecase.StoreAndSyncBatteryState
import javax.inject.Inject

class BatteryInteractor @Inject constructor(
    val storeAndSyncBatteryState: StoreAndSyncBatteryState
)
