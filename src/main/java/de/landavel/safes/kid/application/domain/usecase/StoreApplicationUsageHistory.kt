package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * Opens a usage history for the package that came to the foreground; an already open one of
 * today is kept.
 */
class StoreApplicationUsageHistory @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<String, Unit>() {

    override suspend fun execute(param: String) {
        repository.addApplicationUsageHistoryStart(param)
    }
}
