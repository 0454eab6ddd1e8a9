/*
 * Exposes the observed member list of one channel as a FlowUseCase, passing the channel id
 * straight to the repository. The ErrorHandler is used only by the FlowUseCase base.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChannelMembers @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, List<ChannelMember>>(errorHandler) {
    override fun execute(param: String): Flow<List<ChannelMember>> = repository.channelMembers(param)
}
