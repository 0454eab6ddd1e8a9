/*
 * Declares the assisted factory through which Hilt's WorkManager integration builds the
 * web-history sync worker.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWebHistoryWorker_AssistedFactory extends WorkerAssistedFactory<SyncWebHistoryWorker> {
}
