package de.landavel.safes.kid.offline_database.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This module informs Hilt on how to create/provide the
 * AssistedInject factory implementation of the [FetchWebFilterDatabaseUpdateWorker].
 */
@dagger.Module
public interface FetchWebFilterDatabaseUpdateWorker_HiltModule {
  /**
   * The key has to match the worker's fully qualified class name, because the worker factory finds
   * this entry by that name.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.offline_database.data.remote.worker.FetchWebFilterDatabaseUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchWebFilterDatabaseUpdateWorker_AssistedFactory factory);
}
