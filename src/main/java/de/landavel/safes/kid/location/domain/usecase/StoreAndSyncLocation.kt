package de.landavel.safes.kid.location.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import javax.inject.Inject

/**
 * Stores a new location and starts its report when location reports are allowed, and checks it
 * against the fences when geofence reports are allowed.
 */
class StoreAndSyncLocation @Inject constructor(
    private val repository: LocationRepository
) : InternalSuspendUseCase<Location, Unit>() {

    override suspend fun execute(param: Location) {
        if (repository.canSendLocationReport()) {
            repository.storeLocation(param)
            repository.syncLocations()
        }
        if (repository.canSendGeofenceReport()) {
            repository.checkGeofences(param)
        }
    }
}
