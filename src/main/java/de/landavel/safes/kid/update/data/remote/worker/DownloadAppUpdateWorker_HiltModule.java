/*
 * Adds the worker's assisted factory to a map keyed by class name, for Hilt's worker lookup.
 */
package de.landavel.safes.kid.update.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DownloadAppUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.update.data.remote.worker.DownloadAppUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DownloadAppUpdateWorker_AssistedFactory factory);
}
