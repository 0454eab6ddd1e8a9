/*
 * Adds FetchGeofenceRulesWorker's assisted factory to Hilt's map of worker factories under the
 * worker's fully qualified class name.
 */
package de.landavel.safes.kid.location.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchGeofenceRulesWorker_HiltModule {
  /**
   * Renaming or moving the worker class without updating this key leaves it unreachable through
   * the map.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.location.data.remote.worker.FetchGeofenceRulesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchGeofenceRulesWorker_AssistedFactory factory);
}
