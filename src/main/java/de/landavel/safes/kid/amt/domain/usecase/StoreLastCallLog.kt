package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.model.CallType
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * Stores the newest call of the phone's call log and starts its sync. The parameter tells that
 * this app ended the call.
 */
class StoreLastCallLog @Inject constructor(
    private val repository: AMTRepository
) : InternalSuspendUseCase<Boolean, Unit>() {

    override suspend fun execute(param: Boolean) {
        val callLog = repository.getLastCallLog() ?: return
        repository.storeCallLog(if (param) callLog.copy(type = CallType.BlockedByLocalBlocker) else callLog)
    }
}
