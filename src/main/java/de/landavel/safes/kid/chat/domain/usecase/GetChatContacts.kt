/*
 * Suspending use case that returns the list of ChatContact values from
 * ChatRepository.getChatContacts, without taking any input.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.model.ChatContact
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class GetChatContacts @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository,
) :
    UseCase<Unit, List<ChatContact>>(errorHandler) {

    /**
     * The repository's list is returned as is, with no filtering or sorting here, so any order
     * comes from the repository.
     */
    override suspend fun execute(param: Unit): List<ChatContact> {
        return repository.getChatContacts()
    }
}
