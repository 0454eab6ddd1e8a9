/*
 * Adds this worker's assisted factory to a string-keyed map of worker factories.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SendInstalledApplicationWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name, so the lookup fails if the class is
   * renamed and the key is not.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.application.data.remote.worker.SendInstalledApplicationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SendInstalledApplicationWorker_AssistedFactory factory);
}
