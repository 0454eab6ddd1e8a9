/*
 * Clears a channel's unread message count through the repository, keyed by channel id. It returns
 * Unit, and the ErrorHandler is used only by the UseCase base.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class ClearUnreadMessageCount @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {
    override suspend fun execute(param: String) {
        return repository.clearUnreadMessageCount(param)
    }
}
