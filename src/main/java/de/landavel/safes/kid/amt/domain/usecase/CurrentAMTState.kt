package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits whether AMT is on, as the last GET rule/amt said.
 */
class CurrentAMTState @Inject constructor(
    private val repository: AMTRepository
) : InternalFlowUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Flow<Boolean> = repository.currentAMTState()
}
