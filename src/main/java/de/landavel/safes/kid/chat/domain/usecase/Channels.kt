/*
 * Exposes the observed channel list as a parameterless FlowUseCase with a Unit input. The declared
 * output is nullable, but the repository returns a non-null list, which the covariant Flow type
 * accepts.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class Channels @Inject constructor(
    errorHandler: ErrorHandler,
    private val chatRepository: ChatRepository
) : FlowUseCase<Unit, List<ChatChannel>?>(errorHandler) {
    override fun execute(param: Unit): Flow<List<ChatChannel>?> {
        return chatRepository.channels()
    }
}
