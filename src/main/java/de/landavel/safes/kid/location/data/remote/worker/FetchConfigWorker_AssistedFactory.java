/*
 * Declares the Hilt assisted factory that builds FetchConfigWorker from a Context and
 * WorkerParameters.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FetchConfigWorker_AssistedFactory extends WorkerAssistedFactory<FetchConfigWorker> {
}
