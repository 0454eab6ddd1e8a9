package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

/**
 * Starts the syncs of AMT logs stored earlier.
 */
class InitializeAMT @Inject constructor(
    private val repository: AMTRepository
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.initialize()
}
