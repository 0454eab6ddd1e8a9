/*
 * Registers the web-filter rules worker's assisted factory in the multibound map of worker
 * factories that Hilt consults when WorkManager requests a worker.
 */
package de.landavel.safes.kid.web.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchWebFilterRulesWorker_HiltModule {
  /**
   * This key must be the worker's exact fully qualified class name, since lookups use that name,
   * and a mismatch means this factory is never chosen.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.web.data.remote.worker.FetchWebFilterRulesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchWebFilterRulesWorker_AssistedFactory factory);
}
