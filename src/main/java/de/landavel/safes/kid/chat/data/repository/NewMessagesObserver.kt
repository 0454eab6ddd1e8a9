/*
 * Passes new pubnub messages, minus consecutive duplicates and nulls, to PubnubMessageCollector;
 * invoke suspends until the source flow completes.
 */
package de.landavel.safes.kid.chat.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class NewMessagesObserver(private val repository: ChatRepositoryImpl) {
    suspend operator fun invoke() = repository.pubnubController.newMessage
        .distinctUntilChanged()
        .filterNotNull()
        .collect(PubnubMessageCollector(repository))
}
