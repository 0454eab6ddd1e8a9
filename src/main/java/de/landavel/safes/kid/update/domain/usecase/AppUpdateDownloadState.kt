/*
 * Exposes the repository's download-state flow as a use case that takes no input. The class has
 * the same simple name as the model type, so the model is written fully qualified.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AppUpdateDownloadState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository
) : FlowUseCase<Unit, de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState?>(errorHandler) {
    /**
     * Forwards the flow without changes, so null states reach collectors too.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState?> =
        repository.latestDownloadState()
}
