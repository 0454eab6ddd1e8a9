/*
 * Use case with no input or output that forwards to
 * ChatRepository.fetchChannelsUnreadMessagesCount and passes errorHandler up to the UseCase base
 * class.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelsUnreadMessagesCount @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * The Unit param is ignored, and nothing from the repository call is returned.
     */
    override suspend fun execute(param: Unit) {
        repository.fetchChannelsUnreadMessagesCount()
    }
}
