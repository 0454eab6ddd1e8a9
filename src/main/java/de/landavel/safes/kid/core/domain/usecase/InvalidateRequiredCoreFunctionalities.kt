/*
 * Re-activates only the location manager as a suspending UseCase backed by an ErrorHandler; unlike
 * EnableCore, it touches no other manager and no repository.
 */
package de.landavel.safes.kid.core.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.location.domain.manager.LocationManager
import javax.inject.Inject

class InvalidateRequiredCoreFunctionalities @Inject constructor(
    errorHandler: ErrorHandler,
    private val locationManager: LocationManager,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {

        locationManager.activate()
    }
}
