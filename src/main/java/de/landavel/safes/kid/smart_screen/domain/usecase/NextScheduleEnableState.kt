/*
 * Returns true exactly when the repository reports a next schedule start time. It makes no check
 * that the time parses or lies in the future.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class NextScheduleEnableState @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalSuspendUseCase<Unit, Boolean>() {

    override suspend fun execute(param: Unit): Boolean {
        return repository.findNextAvailableScheduleStartTime() != null
    }
}
