package de.landavel.safes.kid.instant_block.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository

import javax.inject.Inject

/**
 * Use case for instant block activation.
 */
class ActivateInstantBlock @Inject constructor(
    private val repository: InstantBlockRepository
) : InternalUseCase<Unit, Unit>() {

    /**
     * Executes the instant block activation.
     */
    override fun execute(param: Unit) {
        // Activation is only repository initialization; the Unit parameter carries nothing and is
        // ignored.
        repository.initialize()
    }
}
