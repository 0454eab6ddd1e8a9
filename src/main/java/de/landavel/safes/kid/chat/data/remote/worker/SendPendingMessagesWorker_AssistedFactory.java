/*
 * Declares the assisted factory type that builds SendPendingMessagesWorker from a Context and
 * WorkerParameters.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendPendingMessagesWorker_AssistedFactory extends WorkerAssistedFactory<SendPendingMessagesWorker> {
}
