package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

/**
 * Starts the fetch of the AMT rules (GET rule/amt).
 */
class FetchAMTRules @Inject constructor(
    private val repository: AMTRepository
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.fetchAMTRules()
}
