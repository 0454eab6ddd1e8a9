package de.landavel.safes.kid.location.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalFlowUseCase
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits whether any geofence rule is stored.
 */
class HasGeofencingRules @Inject constructor(
    private val repository: LocationRepository
) : InternalFlowUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Flow<Boolean> = repository.hasGeofencingRules()
}
