/*
 * Registers this worker's assisted factory in the string-keyed worker factory map.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SendUninstalledApplicationsWorker_HiltModule {
  /**
   * The key must be the worker's exact fully qualified class name; a mismatch leaves the worker
   * without a factory.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.application.data.remote.worker.SendUninstalledApplicationsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SendUninstalledApplicationsWorker_AssistedFactory factory);
}
