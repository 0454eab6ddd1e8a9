/*
 * Bundles the activate and deactivate use cases, so a caller injects one object and reaches both
 * through public properties.
 */
package de.landavel.safes.kid.watchdog.domain.usecase.interactor

import de.landavel.safes.kid.watchdog.domain.usecase.ActivateWatchDog
import de.landavel.safes.kid.watchdog.domain.usecase.DeactivateWatchDog

import javax.inject.Inject

class WatchdogInteractor @Inject constructor(
    val activateWatchDog: ActivateWatchDog,
    val deactivateWatchDog: DeactivateWatchDog
)
