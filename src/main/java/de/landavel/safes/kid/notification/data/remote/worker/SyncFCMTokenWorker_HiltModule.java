/*
 * Registers SyncFCMTokenWorker_AssistedFactory in a Dagger map of WorkerAssistedFactory bindings.
 * Its key equals the worker's fully qualified class name, so the key must change if the class
 * moves.
 */
package de.landavel.safes.kid.notification.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncFCMTokenWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.notification.data.remote.worker.SyncFCMTokenWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncFCMTokenWorker_AssistedFactory factory);
}
