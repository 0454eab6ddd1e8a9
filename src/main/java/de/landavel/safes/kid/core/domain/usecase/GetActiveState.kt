/*
 * Returns a one-time snapshot of the active state by suspending on the repository's
 * getAppActiveState(); callers wanting later changes use ActiveState, which hands back the Flow
 * instead.
 */
package de.landavel.safes.kid.core.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import javax.inject.Inject

class GetActiveState @Inject constructor(
    private val coreRepository: CoreRepository,
) : InternalSuspendUseCase<Unit, AppActiveState>() {

    override suspend fun execute(param: Unit): AppActiveState = coreRepository.getAppActiveState()

}
