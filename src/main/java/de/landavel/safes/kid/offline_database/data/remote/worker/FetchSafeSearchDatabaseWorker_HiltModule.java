package de.landavel.safes.kid.offline_database.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This module informs Hilt on how to create/provide the
 * AssistedInject factory implementation of the [FetchSafeSearchDatabaseWorker].
 */
@dagger.Module
public interface FetchSafeSearchDatabaseWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, since the worker factory looks
   * this entry up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.offline_database.data.remote.worker.FetchSafeSearchDatabaseWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchSafeSearchDatabaseWorker_AssistedFactory factory);
}
