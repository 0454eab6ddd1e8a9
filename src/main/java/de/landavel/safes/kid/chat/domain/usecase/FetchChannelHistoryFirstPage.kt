/*
 * A use case that takes no input and asks the chat repository to fetch the first page of channel
 * history.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelHistoryFirstPage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, Unit>(errorHandler) {
    /**
     * Any value the repository call returns is dropped, because execute returns Unit.
     */
    override suspend fun execute(param: Unit) {
        repository.fetchChannelHistoryFirstPage()
    }
}
