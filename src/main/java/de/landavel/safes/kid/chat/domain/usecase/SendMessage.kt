/*
 * Suspending use case that forwards a MessageParam to ChatRepository.sendMessage. It builds
 * nothing itself and returns no result.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.model.MessageParam
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class SendMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository,
) : UseCase<MessageParam, Unit>(errorHandler) {

    /**
     * The param is passed on as is; no checks on its contents are made here.
     */
    override suspend fun execute(param: MessageParam) {
        chatRepository.sendMessage(param)
    }
}
