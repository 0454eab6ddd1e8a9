/*
 * Ends all application usage histories through the repository, then adds a new usage history start
 * for each package it reported as undone beforehand. The undone list is read before the end call
 * so it reflects the state before that call.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.model.ApplicationPackageId
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

class EndAllApplicationUsageHistoriesAndInsertIfNeeded @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        val undoneApplicationUsage = repository.getUndoneApplicationUsage()
        repository.endAllApplicationUsageHistories()

        undoneApplicationUsage.forEach { packageId: ApplicationPackageId ->
            repository.addApplicationUsageHistoryStart(packageId.packageId)
        }
    }
}
