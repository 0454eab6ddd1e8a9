/*
 * Puts the GetParentAndStoreData assisted factory into a map keyed by the worker's fully qualified
 * class name, which is how a worker factory finds it. The key string must match that class name
 * exactly.
 */
package de.landavel.safes.kid.parent.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface GetParentAndStoreData_HiltModule {
  @Binds()
  @IntoMap()
  @StringKey("de.landavel.safes.kid.parent.data.remote.worker.GetParentAndStoreData")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      GetParentAndStoreData_AssistedFactory factory);
}
