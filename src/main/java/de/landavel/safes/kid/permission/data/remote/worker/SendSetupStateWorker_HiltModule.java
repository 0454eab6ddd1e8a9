/*
 * Registers the worker's assisted factory in a Dagger map that is keyed by the worker's fully
 * qualified class name.
 */
package de.landavel.safes.kid.permission.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SendSetupStateWorker_HiltModule {
  /**
   * The string key must match the worker class name exactly. Otherwise a lookup by that name will
   * not find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.permission.data.remote.worker.SendSetupStateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendSetupStateWorker_AssistedFactory assistedFactory);
}
