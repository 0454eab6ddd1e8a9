/*
 * Hands out the repository's active-state Flow as a parameterless flow use case; execute only
 * forwards to appActiveState(), so what is emitted and when is decided by the repository.
 */
package de.landavel.safes.kid.core.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalFlowUseCase
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ActiveState @Inject constructor(
    private val coreRepository: CoreRepository,
) : InternalFlowUseCase<Unit, AppActiveState>() {

    override fun execute(param: Unit): Flow<AppActiveState> = coreRepository.appActiveState()

}
