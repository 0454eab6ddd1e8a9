package de.landavel.safes.kid.application.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncDeletedApplicationsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.application.data.remote.worker.SyncDeletedApplicationsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncDeletedApplicationsWorker_AssistedFactory factory);
}
