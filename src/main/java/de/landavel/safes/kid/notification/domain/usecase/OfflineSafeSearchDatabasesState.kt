/*
 * Exposes download progress for the offline safe-search databases as a flow of pairs, each holding
 * a download state and an integer, taken directly from the offline database manager.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OfflineSafeSearchDatabasesState @Inject constructor(
    errorHandler: ErrorHandler,
    private val offlineDatabaseManager: OfflineDatabaseManager,
) : FlowUseCase<Unit, Pair<OfflineDatabaseDownloadState, Int>>(errorHandler) {

    /**
     * No mapping or filtering is applied, so every pair the manager emits reaches collectors as it
     * is.
     */
    override fun execute(param: Unit): Flow<Pair<OfflineDatabaseDownloadState, Int>> {
        return offlineDatabaseManager.offlineSafeSearchDatabasesState()
    }
}
