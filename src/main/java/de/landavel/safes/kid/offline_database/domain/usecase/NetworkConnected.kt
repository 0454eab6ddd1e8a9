package de.landavel.safes.kid.offline_database.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Use case for observing the network connectivity status.
 *
 * Delegates the actual network status observation to the [OfflineDatabaseRepository].
 *
 * @constructor Constructor for the use case.
 * @param offlineDatabaseRepository The repository to observe network status.
 * @param errorHandler The error handler for managing errors during the operation.
 */
class NetworkConnected @Inject constructor(
    private val offlineDatabaseRepository: OfflineDatabaseRepository,
    errorHandler: ErrorHandler,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Executes the use case by observing the network connectivity status.
     *
     * @param param Parameters for the operation (unused in this case).
     * @return Flow emitting true if network is connected, false otherwise.
     */
    override fun execute(param: Unit): Flow<Boolean> =
        offlineDatabaseRepository.networkConnected()
}
