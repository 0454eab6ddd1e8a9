/*
 * Suspending use case that passes an existing Message back to ChatRepository.resendMessage.
 * SendMessage differs by taking a MessageParam instead.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class ResendMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository,
) : UseCase<Message, Unit>(errorHandler) {

    /**
     * The whole Message object is forwarded unchanged, and nothing is returned.
     */
    override suspend fun execute(param: Message) {
        repository.resendMessage(param)
    }
}
