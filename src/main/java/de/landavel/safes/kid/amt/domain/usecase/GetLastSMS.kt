package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.model.SMSType
import de.landavel.safes.kid.amt.domain.model.SystemSMSLog
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * The newest SMS of the given direction in the phone's SMS store, if any.
 */
class GetLastSMS @Inject constructor(
    private val repository: AMTRepository
) : InternalSuspendUseCase<SMSType, SystemSMSLog?>() {

    override suspend fun execute(param: SMSType): SystemSMSLog? = repository.getLastSMS(param)
}
