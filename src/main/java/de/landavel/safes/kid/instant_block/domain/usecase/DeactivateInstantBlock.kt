package de.landavel.safes.kid.instant_block.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository

import javax.inject.Inject

/**
 * Use case for instant block deactivation.
 */
class DeactivateInstantBlock @Inject constructor(
    private val repository: InstantBlockRepository
) : InternalUseCase<Unit, Unit>() {

    /**
     * Executes the instant block deactivation.
     */
    override fun execute(param: Unit) {
        // Deactivation is only repository termination; the Unit parameter carries nothing and is
        // ignored.
        repository.terminate()
    }
}
