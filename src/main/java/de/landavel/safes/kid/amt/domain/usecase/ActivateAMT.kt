package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

/**
 * Starts the AMT work that runs while monitoring is on (the contacts sync).
 */
class ActivateAMT @Inject constructor(
    private val repository: AMTRepository
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.activate()
}
