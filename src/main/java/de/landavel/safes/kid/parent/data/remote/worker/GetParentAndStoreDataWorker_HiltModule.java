package de.landavel.safes.kid.parent.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the GetParentAndStoreDataWorker factory into the worker map under the worker's fully
 * qualified class name, which is how HiltWorkerFactory looks it up.
 */
@dagger.Module
public interface GetParentAndStoreDataWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.parent.data.remote.worker.GetParentAndStoreDataWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      GetParentAndStoreDataWorker_AssistedFactory factory);
}
