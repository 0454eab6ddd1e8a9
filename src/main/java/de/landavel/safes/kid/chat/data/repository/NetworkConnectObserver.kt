/*
 * Drives the pending-message worker from the pubnub controller's network-connect events until that
 * flow ends.
 */
package de.landavel.safes.kid.chat.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class NetworkConnectObserver(private val repository: ChatRepositoryImpl) {
    /**
     * Repeats are dropped before nulls are removed, so true, null, true still starts the worker
     * twice.
     */
    suspend operator fun invoke() = repository.pubnubController.networkConnectEvent
        .distinctUntilChanged()
        .filterNotNull()
        .collect(NetworkConnectCollector(repository))
}
