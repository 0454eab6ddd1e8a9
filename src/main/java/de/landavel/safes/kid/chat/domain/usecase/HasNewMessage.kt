/*
 * Flow use case that exposes a Boolean stream from ChatRepository.hasNewMessage. The Flow is
 * returned without being collected, so the caller decides when to observe it.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HasNewMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Unlike the other use cases here, the Unit param is forwarded to the repository.
     */
    override fun execute(param: Unit): Flow<Boolean> {
        return chatRepository.hasNewMessage(param)
    }
}
