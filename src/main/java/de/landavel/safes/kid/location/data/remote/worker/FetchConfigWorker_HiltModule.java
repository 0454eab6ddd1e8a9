/*
 * Adds FetchConfigWorker's assisted factory to Hilt's map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchConfigWorker_HiltModule {
  /**
   * If this key drifts from the worker's real class name, a lookup by that name finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.location.data.remote.worker.FetchConfigWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FetchConfigWorker_AssistedFactory factory);
}
