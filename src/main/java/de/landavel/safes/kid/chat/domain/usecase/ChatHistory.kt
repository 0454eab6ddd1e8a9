/*
 * Exposes paged message history for one channel and user as a FlowUseCase whose input is a Pair.
 * The pair is destructured and passed to the repository as named arguments.
 */
package de.landavel.safes.kid.chat.domain.usecase

import androidx.paging.PagingData
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChatHistory @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository
) : FlowUseCase<Pair<String, String>, PagingData<Message>>(errorHandler) {

    override fun execute(param: Pair<String, String>): Flow<PagingData<Message>> {
        // The pair order matters: the first value is the channel id and the second is the user id.
        // Building the pair as (userId, channelId) would query the wrong history, and the compiler
        // would not catch it.
        val (channelId, userId) = param
        return chatRepository.chatHistory(channelId = channelId, userId = userId)
    }
}
