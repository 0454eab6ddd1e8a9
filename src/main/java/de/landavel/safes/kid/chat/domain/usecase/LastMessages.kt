/*
 * Flow use case that returns ChatRepository.channelLastMessage as a stream of LastMessage lists.
 * execute does not suspend; it only returns the Flow and leaves collection to the caller.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.model.LastMessage
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LastMessages @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository,
) : FlowUseCase<Unit, List<LastMessage>>(errorHandler) {

    /**
     * No param reaches the repository, and each emitted list passes through unchanged.
     */
    override fun execute(param: Unit): Flow<List<LastMessage>> {
        return chatRepository.channelLastMessage()
    }
}
