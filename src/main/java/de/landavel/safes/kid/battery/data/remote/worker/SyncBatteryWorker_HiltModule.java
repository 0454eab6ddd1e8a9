/*
 * Adds the worker's assisted factory to Hilt's worker-factory map.
 */
package de.landavel.safes.kid.battery.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncBatteryWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.battery.data.remote.worker.SyncBatteryWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncBatteryWorker_AssistedFactory factory);
}
