/*
 * Exposes one channel's observed info as a FlowUseCase keyed by channel id. The repository's
 * Flow<ChatChannel> fits the declared Flow<ChatChannel?> because Flow is covariant, so the
 * nullable type is only declared here.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChannelInfoById @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : FlowUseCase<String, ChatChannel?>(errorHandler) {
    override fun execute(param: String): Flow<ChatChannel?> = repository.channelInfoId(param)
}
