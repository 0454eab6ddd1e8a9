/*
 * Wraps one repository call as a use case that takes no input and returns no result, and hands
 * errorHandler to the UseCase base class.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelsRecentMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository,
) :
    UseCase<Unit, Unit>(errorHandler) {
    /**
     * The Unit param carries nothing and is not passed on to the repository.
     */
    override suspend fun execute(param: Unit) {
        repository.fetchChannelsRecentMessage()
    }
}
