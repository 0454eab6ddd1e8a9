/*
 * Exposes the repository's per-channel send permission as a FlowUseCase keyed by channel id. The
 * id passes through unchanged, and the ErrorHandler is used only by the base class.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CanSendMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, Boolean>(errorHandler) {
    override fun execute(param: String): Flow<Boolean> = repository.canSendMessage(param)
}
