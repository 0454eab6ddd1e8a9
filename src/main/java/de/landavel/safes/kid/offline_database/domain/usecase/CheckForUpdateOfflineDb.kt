package de.landavel.safes.kid.offline_database.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import javax.inject.Inject

/**
 * Use case for checking for updates to the offline database.
 *
 * Delegates the actual update check to the [OfflineDatabaseRepository].
 *
 * @constructor Constructor for the use case.
 * @param errorHandler The error handler for managing errors during the operation.
 * @param repository The repository to perform the update check.
 */
class CheckForUpdateOfflineDb @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: OfflineDatabaseRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * Executes the use case by checking for updates to the offline database.
     *
     * @param param Parameters for the operation (unused in this case).
     */
    override suspend fun execute(param: Unit) = repository.checkForUpdateOfflineDb()
}
