/*
 * FlowCollector that hands each emitted MessageEntity to handleNewMessage, so the upstream flow
 * waits until each message is handled.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.local.model.MessageEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each new message on to the repository
 */
internal class PubnubMessageCollector(
    private val chatRepository: ChatRepositoryImpl
) : FlowCollector<MessageEntity> {

    override suspend fun emit(value: MessageEntity) {
        chatRepository.handleNewMessage(value)
    }
}
