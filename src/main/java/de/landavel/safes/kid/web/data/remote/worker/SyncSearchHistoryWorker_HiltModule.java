/*
 * Registers the search-history sync worker's assisted factory in Hilt's multibound map of worker
 * factories, which is keyed by worker class name.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncSearchHistoryWorker_HiltModule {
  /**
   * The string must match the worker's fully qualified class name exactly, since lookups use that
   * name, and a typo leaves the worker without this factory.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.web.data.remote.worker.SyncSearchHistoryWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncSearchHistoryWorker_AssistedFactory factory);
}
