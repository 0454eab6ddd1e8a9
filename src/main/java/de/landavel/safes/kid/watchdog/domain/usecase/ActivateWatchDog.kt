/*
 * Use case that turns the watchdog on by forwarding to the injected WatchDogManager, the singleton
 * AppSettingWatcher; its Unit parameter carries nothing.
 */
package de.landavel.safes.kid.watchdog.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager

import javax.inject.Inject

class ActivateWatchDog @Inject constructor(
    private val manager: WatchDogManager
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        manager.activate()
    }
}
