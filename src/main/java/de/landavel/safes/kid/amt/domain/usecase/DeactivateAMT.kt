package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

/**
 * Stops the AMT work that runs while monitoring is on.
 */
class DeactivateAMT @Inject constructor(
    private val repository: AMTRepository
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.deactivate()
}
