/*
 * Starts the pending-message send worker on the repository's WorkManager each time true arrives;
 * false values do nothing.
 */
package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.data.remote.worker.SendPendingMessagesWorker

import kotlinx.coroutines.flow.FlowCollector

internal class NetworkConnectCollector(private val repository: ChatRepositoryImpl) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            SendPendingMessagesWorker.startWorker(repository.workManager)
        }
    }
}
