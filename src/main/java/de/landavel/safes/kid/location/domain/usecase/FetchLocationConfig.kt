package de.landavel.safes.kid.location.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import javax.inject.Inject

/**
 * Starts the fetch of the location configs (GET config).
 */
class FetchLocationConfig @Inject constructor(
    private val repository: LocationRepository
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.fetchConfig()
}
