/*
 * Marks, for Dagger, the factory type that builds a SyncFCMTokenWorker from a caller-supplied
 * Context and WorkerParameters.
 */
package de.landavel.safes.kid.notification.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncFCMTokenWorker_AssistedFactory extends WorkerAssistedFactory<SyncFCMTokenWorker> {
}
