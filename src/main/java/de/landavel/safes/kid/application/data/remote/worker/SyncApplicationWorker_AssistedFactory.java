package de.landavel.safes.kid.application.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * WorkManager supplies the Context and WorkerParameters at run time. All other dependencies come
 * from the injection graph.
 */
@AssistedFactory
public interface SyncApplicationWorker_AssistedFactory extends WorkerAssistedFactory<SyncApplicationWorker> {
}
