package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

/**
 * Stops every AMT worker.
 */
class TerminateAMT @Inject constructor(
    private val repository: AMTRepository
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.terminate()
}
