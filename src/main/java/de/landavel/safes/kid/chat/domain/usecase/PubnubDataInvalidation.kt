/*
 * Flow use case that returns ChatRepository.invalidatePubnubData unchanged. Each Unit it emits is
 * a bare signal that carries no data.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PubnubDataInvalidation @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository,
) : FlowUseCase<Unit, Unit>(errorHandler) {

    /**
     * The caller must collect the returned Flow to receive these signals.
     */
    override fun execute(param: Unit): Flow<Unit> {
        return repository.invalidatePubnubData()
    }
}
