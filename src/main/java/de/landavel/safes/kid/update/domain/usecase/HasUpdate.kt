/*
 * Turns the download-state flow into a boolean that is true whenever a state exists, and emits
 * only when that answer flips.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HasUpdate @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository
) : FlowUseCase<Unit, Boolean>(
    errorHandler
) {
    override fun execute(param: Unit): Flow<Boolean> {
        // For example, the states null, A, B, null yield false, true, false. B also maps to true,
        // so distinctUntilChanged drops it.
        return repository.latestDownloadState().map { it != null }.distinctUntilChanged()
    }
}
