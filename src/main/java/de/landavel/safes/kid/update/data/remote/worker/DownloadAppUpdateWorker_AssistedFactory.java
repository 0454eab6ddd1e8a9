/*
 * Declares the assisted factory that builds a DownloadAppUpdateWorker from a Context and
 * WorkerParameters supplied at run time.
 */
package de.landavel.safes.kid.update.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadAppUpdateWorker_AssistedFactory extends WorkerAssistedFactory<DownloadAppUpdateWorker> {
}
