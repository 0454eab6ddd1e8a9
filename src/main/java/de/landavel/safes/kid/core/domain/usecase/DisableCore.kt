/*
 * Shuts down the core: one synchronous execute call stops the core and notification repositories
 * and then deactivates ten feature managers in a fixed sequence. It is the counterpart of
 * EnableCore, which takes the same twelve dependencies, but the shutdown order is not a mirror of
 * the startup order. Nothing is caught here, so an exception from one call leaves the later ones
 * unrun.
 */
package de.landavel.safes.kid.core.domain.usecase

import de.landavel.safes.kid.amt.domain.manager.AMTManager
import de.landavel.safes.kid.application.domain.manager.ApplicationManager
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.battery.domain.manager.BatteryManager
import de.landavel.safes.kid.chromebook.domain.manager.ChromeBookManager
import de.landavel.safes.kid.core.domain.annotation.SafesInternal
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import de.landavel.safes.kid.instant_block.domain.manager.InstantBlockManager
import de.landavel.safes.kid.location.domain.manager.LocationManager
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.smart_screen.domain.manager.SmartScreenManager
import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager
import de.landavel.safes.kid.web.domain.manager.WebManager
import javax.inject.Inject

/**
 * All twelve injected dependencies are used exactly once in execute; a dependency added here is
 * only stopped if a call for it is also added below.
 */
@SafesInternal
class DisableCore @Inject constructor(
    private val coreRepository: CoreRepository,
    private val smartScreenManager: SmartScreenManager,
    private val applicationManager: ApplicationManager,
    private val chromeBookManager: ChromeBookManager,
    private val amtManager: AMTManager,
    private val batteryManager: BatteryManager,
    private val offlineDatabaseManager: OfflineDatabaseManager,
    private val locationManager: LocationManager,
    private val watchDogManager: WatchDogManager,
    private val webManager: WebManager,
    private val notificationsRepository: NotificationsRepository,
    private val instantBlockManager: InstantBlockManager,
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        // Repositories are terminated before any manager is deactivated.
        coreRepository.terminate()
        notificationsRepository.terminate()
        offlineDatabaseManager.deactivate()
        chromeBookManager.deactivate()
        smartScreenManager.deactivate()
        applicationManager.deactivate()
        amtManager.deactivate()
        locationManager.deactivate()
        watchDogManager.deactivate()
        webManager.deactivate()
        instantBlockManager.deactivate()
        // Battery is deactivated last here, while EnableCore activates it first among the
        // managers.
        batteryManager.deactivate()
    }

}
