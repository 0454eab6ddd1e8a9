/*
 * Returns a channel for chatting with a contact, reusing an existing private channel when there is
 * one. It checks existence first and creates a channel only when none is reported. Example:
 * {isChannelExist=true, channelId="c1"} fetches info for c1 and returns CreateChannel("c1").
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.model.CreateChannel
import de.landavel.safes.kid.chat.domain.model.CreateChannelParam
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class CreateChatChannel @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<CreateChannelParam, CreateChannel>(errorHandler) {
    override suspend fun execute(param: CreateChannelParam): CreateChannel {
        val existingChannel = repository.checkPvChannelExist(param.contact.id)
        // Info is fetched whenever a channel id is present, even if isChannelExist is false; a
        // null id skips the fetch.
        existingChannel.channelId?.let { repository.fetchCreatedChannelInfo(it) }
        return if (existingChannel.isChannelExist) {
            CreateChannel(existingChannel.channelId)
        } else {
            repository.createChannel(param)
        }
    }
}
