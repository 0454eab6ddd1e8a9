/*
 * Registers the assisted factory for SyncGeneralApplicationWorker in a Dagger multibinding map of
 * worker factories, keyed by the worker's fully qualified class name.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface SyncGeneralApplicationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.application.data.remote.worker.SyncGeneralApplicationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncGeneralApplicationWorker_AssistedFactory factory);
}
