/*
 * Puts the worker's assisted factory into a string-keyed map of worker factories, where Hilt's
 * worker factory looks it up.
 */
package de.landavel.safes.kid.child.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface GetMeAndStoreWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.child.data.remote.worker.GetMeAndStoreWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      GetMeAndStoreWorker_AssistedFactory factory);
}
