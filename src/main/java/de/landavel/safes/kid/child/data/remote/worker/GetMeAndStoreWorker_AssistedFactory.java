/*
 * Factory contract through which Hilt's WorkManager support builds GetMeAndStoreWorker from a
 * context and parameters.
 */
package de.landavel.safes.kid.child.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GetMeAndStoreWorker_AssistedFactory extends WorkerAssistedFactory<GetMeAndStoreWorker> {}
