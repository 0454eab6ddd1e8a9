/*
 * Exposes the offline database download state, paired with an Int, as a flow taken straight from
 * OfflineDatabaseManager; the Unit parameter is ignored, and the ErrorHandler only goes to
 * FlowUseCase.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OfflineDatabasesState @Inject constructor(
    errorHandler: ErrorHandler,
    private val offlineDatabaseManager: OfflineDatabaseManager
) : FlowUseCase<Unit, Pair<OfflineDatabaseDownloadState, Int>>(errorHandler) {

    override fun execute(param: Unit): Flow<Pair<OfflineDatabaseDownloadState, Int>> {
        // Returns the manager's flow as is, so when it emits and what the paired Int means are set
        // by OfflineDatabaseManager.
        return offlineDatabaseManager.offlineDatabasesState()
    }
}
